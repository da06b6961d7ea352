/*
 * Describes how MeetingsSummaryModel objects are laid out in the store as ten properties. Each has
 * a position, storage id and Java type, and the two dates also name DateConverter. objectBoxId is
 * the key, and conversationId backs a to-one relation to ConversationModel, reached through the
 * entity's conversation field. MeetingsSummaryModelCursor reads the storage ids from these
 * properties when it writes. The EntityInfo getters return the same static array, key, id getter
 * and cursor factory.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * ObjectBox entity properties for {@link MeetingsSummaryModel}. Can be used for more type safe querying.
 */
public final class MeetingsSummaryModel_ implements EntityInfo<MeetingsSummaryModel> {

    public static final String __DB_NAME = "MeetingsSummaryModel";

    /**
     * getEntityId returns this same number as a literal; keep both equal.
     */
    public static final int __ENTITY_ID = 56;

    public static final String __ENTITY_NAME = "MeetingsSummaryModel";

    public static final Class<MeetingsSummaryModel> __ENTITY_CLASS = MeetingsSummaryModel.class;

    public static final CursorFactory<MeetingsSummaryModel> __CURSOR_FACTORY = new MeetingsSummaryModelCursor.Factory();

    @Internal
    static final MeetingsSummaryModelIdGetter __ID_GETTER = new MeetingsSummaryModelIdGetter();

    /**
     * Must stay above the property fields. Each field passes __INSTANCE to its Property, and
     * static fields initialise in textual order.
     */
    public static final MeetingsSummaryModel_ __INSTANCE = new MeetingsSummaryModel_();


    public static final Property<MeetingsSummaryModel> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

    /**
     * Declared as Integer rather than int, so the cursor can leave it unset when it is null;
     * daysToNextMeeting and isNextMeetingCreated work the same way with their boxed types.
     */
    public static final Property<MeetingsSummaryModel> daysFromLastMeeting = new Property<>(__INSTANCE, 1, 2, Integer.class, "daysFromLastMeeting");

    public static final Property<MeetingsSummaryModel> daysToNextMeeting = new Property<>(__INSTANCE, 2, 3, Integer.class, "daysToNextMeeting");

    public static final Property<MeetingsSummaryModel> isNextMeetingCreated = new Property<>(__INSTANCE, 3, 4, Boolean.class, "isNextMeetingCreated");

    /**
     * Stored as a long and exposed as a Date through DateConverter; MeetingsSummaryModelCursor
     * calls the converter only for non-null dates.
     */
    public static final Property<MeetingsSummaryModel> nextMeetingDate = new Property<>(__INSTANCE, 4, 5, long.class, "nextMeetingDate", false, "nextMeetingDate", DateConverter.class, Date.class);

    public static final Property<MeetingsSummaryModel> nextMeetingId = new Property<>(__INSTANCE, 5, 6, String.class, "nextMeetingId");

    public static final Property<MeetingsSummaryModel> pastMeetingDate = new Property<>(__INSTANCE, 6, 7, long.class, "pastMeetingDate", false, "pastMeetingDate", DateConverter.class, Date.class);

    public static final Property<MeetingsSummaryModel> pastMeetingId = new Property<>(__INSTANCE, 7, 8, String.class, "pastMeetingId");

    /**
     * This has position 8 but storage id 11, while conversationId below has position 9 and id 9.
     * Position follows __ALL_PROPERTIES, and the storage id is what the cursor writes under, so
     * neither should be renumbered to match the other.
     */
    public static final Property<MeetingsSummaryModel> portalUserKey = new Property<>(__INSTANCE, 8, 11, String.class, "portalUserKey");

    /**
     * This is the target id for the conversation relation. The cursor fills it from
     * entity.conversation.getTargetId(), not from an entity getter.
     */
    public static final Property<MeetingsSummaryModel> conversationId = new Property<>(__INSTANCE, 9, 9, long.class, "conversationId", true);

    /**
     * The order matches each property's position, 0 to 9, not its storage id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MeetingsSummaryModel>[] __ALL_PROPERTIES = new Property[]{
            objectBoxId,
            daysFromLastMeeting,
            daysToNextMeeting,
            isNextMeetingCreated,
            nextMeetingDate,
            nextMeetingId,
            pastMeetingDate,
            pastMeetingId,
            portalUserKey,
            conversationId
    };

    public static final Property<MeetingsSummaryModel> __ID_PROPERTY = objectBoxId;

    /**
     * Joins MeetingsSummaryModel to ConversationModel through conversationId; the anonymous getter
     * gives the library the entity's ToOne field.
     */
    public static final RelationInfo<MeetingsSummaryModel, ConversationModel> conversation = new RelationInfo<>(__INSTANCE, ConversationModel_.__INSTANCE,
            conversationId, new ToOneGetter<MeetingsSummaryModel, ConversationModel>() {
        @Override
        public ToOne<ConversationModel> getToOne(MeetingsSummaryModel entity) {
            return entity.conversation;
        }
    });

    @Override
    public Property<MeetingsSummaryModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MeetingsSummaryModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MeetingsSummaryModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MeetingsSummaryModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the literal rather than __DB_NAME, so the two must be changed together.
        return "MeetingsSummaryModel";
    }

    @Override
    public Class<MeetingsSummaryModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MeetingsSummaryModel";
    }

    @Override
    public int getEntityId() {
        return 56;
    }

    /**
     * This is the same instance the cursor keeps as ID_GETTER, so both read the key through
     * getObjectBoxId.
     */
    @Internal
    public static final class MeetingsSummaryModelIdGetter implements IdGetter<MeetingsSummaryModel> {
        @Override
        public long getId(MeetingsSummaryModel object) {
            return object.getObjectBoxId();
        }
    }
}
