/*
 * Describes how Meeting objects are laid out in the ObjectBox store. Each field becomes a Property
 * that carries its position, storage id and Java type, plus a converter class for the date and
 * status fields. The properties are listed in one array in position order, and objectBoxId is
 * marked as the key. conversationId and personalNoteId back two to-one relations, which reach the
 * entity's conversation and personalNote fields. The EntityInfo getters return these static
 * values, along with a factory that makes MeetingCursor objects and an id getter, so the store and
 * typed queries share one description of the entity.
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
 * ObjectBox entity properties for {@link Meeting}. Can be used for more type safe querying.
 */
public final class Meeting_ implements EntityInfo<Meeting> {

    public static final String __DB_NAME = "Meeting";

    public static final int __ENTITY_ID = 70;

    public static final String __ENTITY_NAME = "Meeting";

    public static final Class<Meeting> __ENTITY_CLASS = Meeting.class;

    /**
     * The store gets this shared factory through getCursorFactory whenever it needs a
     * MeetingCursor over an open transaction.
     */
    public static final CursorFactory<Meeting> __CURSOR_FACTORY = new MeetingCursor.Factory();

    @Internal
    static final MeetingIdGetter __ID_GETTER = new MeetingIdGetter();


    /**
     * This must stay above the property fields. Static fields initialise in textual order, and
     * each Property below receives __INSTANCE, which would still be null if this line moved after
     * them.
     */
    public static final Meeting_ __INSTANCE = new Meeting_();


    /**
     * This is the key property: position 0, storage id 1, a primitive long, and the true flag
     * marks it as the id. __ID_PROPERTY points back to it.
     */
    public static final Property<Meeting> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

    /**
     * In each Property the second number is the position in __ALL_PROPERTIES and the third is the
     * storage id, here 1 and 2. The two differ by one across this entity, but
     * MeetingsSummaryModel_ shows they need not keep that gap.
     */
    public static final Property<Meeting> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

    public static final Property<Meeting> id = new Property<>(__INSTANCE, 2, 3, String.class, "id");

    public static final Property<Meeting> version = new Property<>(__INSTANCE, 3, 4, Integer.class, "version");

    public static final Property<Meeting> createdBy = new Property<>(__INSTANCE, 4, 5, String.class, "createdBy");

    /**
     * Dates are held as long values and converted to and from Date by DateConverter; every Date
     * property below follows the same pattern.
     */
    public static final Property<Meeting> createdDate = new Property<>(__INSTANCE, 5, 6, long.class, "createdDate", false, "createdDate", DateConverter.class, Date.class);

    public static final Property<Meeting> lastModifiedBy = new Property<>(__INSTANCE, 6, 7, String.class, "lastModifiedBy");

    public static final Property<Meeting> lastModifiedDate = new Property<>(__INSTANCE, 7, 8, long.class, "lastModifiedDate", false, "lastModifiedDate", DateConverter.class, Date.class);

    public static final Property<Meeting> lastActivityDateUtc = new Property<>(__INSTANCE, 8, 9, long.class, "lastActivityDateUtc", false, "lastActivityDateUtc", DateConverter.class, Date.class);

    /**
     * Status is stored as a String and exposed as MeetingStatus, with
     * MeetingStatus.MeetingStatusConverter mapping both ways.
     */
    public static final Property<Meeting> status = new Property<>(__INSTANCE, 9, 10, String.class, "status", false, "status", MeetingStatus.MeetingStatusConverter.class, MeetingStatus.class);

    public static final Property<Meeting> location = new Property<>(__INSTANCE, 10, 11, String.class, "location");

    public static final Property<Meeting> meetingDate = new Property<>(__INSTANCE, 11, 12, long.class, "meetingDate", false, "meetingDate", DateConverter.class, Date.class);

    public static final Property<Meeting> meetingStartDateTime = new Property<>(__INSTANCE, 12, 13, long.class, "meetingStartDateTime", false, "meetingStartDateTime", DateConverter.class, Date.class);

    public static final Property<Meeting> meetingEndDateTime = new Property<>(__INSTANCE, 13, 14, long.class, "meetingEndDateTime", false, "meetingEndDateTime", DateConverter.class, Date.class);

    public static final Property<Meeting> timeZoneId = new Property<>(__INSTANCE, 14, 15, Integer.class, "timeZoneId");

    public static final Property<Meeting> meetingTimesIncluded = new Property<>(__INSTANCE, 15, 16, Boolean.class, "meetingTimesIncluded");

    public static final Property<Meeting> sequence = new Property<>(__INSTANCE, 16, 17, Integer.class, "sequence");

    public static final Property<Meeting> localMeetingStartDateTime = new Property<>(__INSTANCE, 17, 18, long.class, "localMeetingStartDateTime", false, "localMeetingStartDateTime", DateConverter.class, Date.class);

    public static final Property<Meeting> localMeetingEndDateTime = new Property<>(__INSTANCE, 18, 19, long.class, "localMeetingEndDateTime", false, "localMeetingEndDateTime", DateConverter.class, Date.class);

    public static final Property<Meeting> lastSentIndividualInviteDateTime = new Property<>(__INSTANCE, 19, 20, long.class, "lastSentIndividualInviteDateTime", false, "lastSentIndividualInviteDateTime", DateConverter.class, Date.class);

    public static final Property<Meeting> lastSentIndividualInviteBy = new Property<>(__INSTANCE, 20, 21, Long.class, "lastSentIndividualInviteBy");

    /**
     * Holds the target id that the conversation relation below joins on; personalNoteId plays the
     * same part for personalNote.
     */
    public static final Property<Meeting> conversationId = new Property<>(__INSTANCE, 21, 22, long.class, "conversationId", true);

    public static final Property<Meeting> personalNoteId = new Property<>(__INSTANCE, 22, 23, long.class, "personalNoteId", true);

    /**
     * The order must follow each Property's position, 0 to 22, so a new field is appended here
     * with the next position.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Meeting>[] __ALL_PROPERTIES = new Property[]{
            objectBoxId,
            portalUserKey,
            id,
            version,
            createdBy,
            createdDate,
            lastModifiedBy,
            lastModifiedDate,
            lastActivityDateUtc,
            status,
            location,
            meetingDate,
            meetingStartDateTime,
            meetingEndDateTime,
            timeZoneId,
            meetingTimesIncluded,
            sequence,
            localMeetingStartDateTime,
            localMeetingEndDateTime,
            lastSentIndividualInviteDateTime,
            lastSentIndividualInviteBy,
            conversationId,
            personalNoteId
    };

    public static final Property<Meeting> __ID_PROPERTY = objectBoxId;

    /**
     * Links Meeting to ConversationModel through conversationId. The anonymous getter lets the
     * library reach the entity's own ToOne field to load or set the target.
     */
    public static final RelationInfo<Meeting, ConversationModel> conversation = new RelationInfo<>(__INSTANCE, ConversationModel_.__INSTANCE,
            conversationId, new ToOneGetter<Meeting, ConversationModel>() {
        @Override
        public ToOne<ConversationModel> getToOne(Meeting entity) {
            return entity.conversation;
        }
    });

    public static final RelationInfo<Meeting, PersonalNote> personalNote = new RelationInfo<>(__INSTANCE, PersonalNote_.__INSTANCE,
            personalNoteId, new ToOneGetter<Meeting, PersonalNote>() {
        @Override
        public ToOne<PersonalNote> getToOne(Meeting entity) {
            return entity.personalNote;
        }
    });

    @Override
    public Property<Meeting>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Meeting> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Meeting> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Meeting> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the literal rather than __DB_NAME, so a rename has to change both places.
     */
    @Override
    public String getDbName() {
        return "Meeting";
    }

    @Override
    public Class<Meeting> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Meeting";
    }

    @Override
    public int getEntityId() {
        // The same number as __ENTITY_ID, written as a literal; keep the two equal.
        return 70;
    }

    /**
     * Reads the key straight from getObjectBoxId and is handed out by getIdGetter, so callers can
     * get a Meeting's id without knowing its accessors.
     */
    @Internal
    public static final class MeetingIdGetter implements IdGetter<Meeting> {
        @Override
        public long getId(Meeting object) {
            return object.getObjectBoxId();
        }
    }
}
