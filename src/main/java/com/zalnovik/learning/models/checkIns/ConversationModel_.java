/*
 * Describes the ConversationModel entity to the ObjectBox store. It declares one static Property
 * per stored field and RelationInfo entries for the entity's to-one, stand-alone to-many and
 * backlink relations. All of these are built around the singleton __INSTANCE, so the order of
 * static fields matters. The EntityInfo methods at the end hand out the shared property array, id
 * property, id getter and cursor factory, and the store reads and writes the entity through those.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.StringMapConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Properties for entity "ConversationModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ConversationModel_ implements EntityInfo<ConversationModel> {

    /**
     * Holds the same literal that getDbName returns, so a rename has to change both places.
     */
    public static final String __DB_NAME = "ConversationModel";

    /**
     * The entity's id in the store's model; getEntityId returns its own copy of 54, so the two
     * must stay equal.
     */
    public static final int __ENTITY_ID = 54;

    public static final String __ENTITY_NAME = "ConversationModel";

    public static final Class<ConversationModel> __ENTITY_CLASS = ConversationModel.class;

    /**
     * The store creates ConversationModelCursor instances through this factory to read and write
     * the entity.
     */
    public static final CursorFactory<ConversationModel> __CURSOR_FACTORY = new ConversationModelCursor.Factory();

    /**
     * Reads the store key through getObjectBoxId; getIdGetter hands this single shared instance to
     * the store.
     */
    @Internal
    static final ConversationModelIdGetter __ID_GETTER = new ConversationModelIdGetter();

    /**
     * Must stay above every Property and RelationInfo. Java runs static initializers in text
     * order, so declaring it later would pass null as their entity.
     */
    public static final ConversationModel_ __INSTANCE = new ConversationModel_();

    /**
     * Arguments are the entity info, the ordinal, the model property id, the Java type and the
     * name; here true marks the id property and a database name follows. Ordinals run 0 to 23 in
     * declaration order while model ids do not, e.g. uniqueKey is ordinal 1 but id 19.
     */
    public static final io.objectbox.Property<ConversationModel> objectBoxId =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");
    public static final io.objectbox.Property<ConversationModel> uniqueKey =
        new io.objectbox.Property<>(__INSTANCE, 1, 19, String.class, "uniqueKey");
    public static final io.objectbox.Property<ConversationModel> portalUserKey =
        new io.objectbox.Property<>(__INSTANCE, 2, 23, String.class, "portalUserKey");
    /**
     * Properties below that name a converter keep one type in the store and another on the entity.
     * For example, createdDate is stored as a long and read as a Date, and currentMeetings is
     * stored as a byte[] and read as a Map.
     */
    public static final io.objectbox.Property<ConversationModel> createdBy =
        new io.objectbox.Property<>(__INSTANCE, 3, 2, String.class, "createdBy");

    /** Converted using {@link DateConverter}.*/
    public static final io.objectbox.Property<ConversationModel> createdDate =
        new io.objectbox.Property<>(__INSTANCE, 4, 3, long.class, "createdDate", false,
            "createdDate", DateConverter.class, Date.class);

    /** Converted using {@link StringMapConverter}.*/
    public static final io.objectbox.Property<ConversationModel> currentMeetings =
        new io.objectbox.Property<>(__INSTANCE, 5, 4, byte[].class, "currentMeetings", false,
            "currentMeetings", StringMapConverter.class, Map.class);
    /**
     * The two converted properties that follow are stored as String and rebuilt into their own
     * types by the nested converter classes.
     */
    public static final io.objectbox.Property<ConversationModel> description =
        new io.objectbox.Property<>(__INSTANCE, 6, 5, String.class, "description");

    /** Converted using {@link EmailInviteConfiguration.EmailInviteConfigurationConverter}.*/
    public static final io.objectbox.Property<ConversationModel> emailInviteConfiguration =
        new io.objectbox.Property<>(__INSTANCE, 7, 6, String.class, "emailInviteConfiguration", false,
            "emailInviteConfiguration", EmailInviteConfiguration.EmailInviteConfigurationConverter.class, EmailInviteConfiguration.class);

    /** Converted using {@link ConversationFrequency.ConversationFrequencyConverter}.*/
    public static final io.objectbox.Property<ConversationModel> frequency =
        new io.objectbox.Property<>(__INSTANCE, 8, 7, String.class, "frequency", false,
            "frequency", ConversationFrequency.ConversationFrequencyConverter.class, ConversationFrequency.class);
    /**
     * This String id is a separate field from objectBoxId, which is the long key the store itself
     * uses.
     */
    public static final io.objectbox.Property<ConversationModel> id =
        new io.objectbox.Property<>(__INSTANCE, 9, 8, String.class, "id");
    /**
     * Declared with the boxed Boolean type, like isLocked below, rather than a primitive.
     */
    public static final io.objectbox.Property<ConversationModel> isArchived =
        new io.objectbox.Property<>(__INSTANCE, 10, 9, Boolean.class, "isArchived");
    public static final io.objectbox.Property<ConversationModel> isLocked =
        new io.objectbox.Property<>(__INSTANCE, 11, 10, Boolean.class, "isLocked");

    /** Converted using {@link DateConverter}.*/
    public static final io.objectbox.Property<ConversationModel> lastActivityDateUtc =
        new io.objectbox.Property<>(__INSTANCE, 12, 11, long.class, "lastActivityDateUtc", false,
            "lastActivityDateUtc", DateConverter.class, Date.class);

    /** Converted using {@link DateConverter}.*/
    public static final io.objectbox.Property<ConversationModel> lastMeetingDate =
        new io.objectbox.Property<>(__INSTANCE, 13, 12, long.class, "lastMeetingDate", false,
            "lastMeetingDate", DateConverter.class, Date.class);
    public static final io.objectbox.Property<ConversationModel> lastModifiedBy =
        new io.objectbox.Property<>(__INSTANCE, 14, 13, String.class, "lastModifiedBy");

    /** Converted using {@link DateConverter}.*/
    public static final io.objectbox.Property<ConversationModel> lastModifiedDate =
        new io.objectbox.Property<>(__INSTANCE, 15, 14, long.class, "lastModifiedDate", false,
            "lastModifiedDate", DateConverter.class, Date.class);

    /** Converted using {@link ParticipantAccessConverter}.*/
    public static final io.objectbox.Property<ConversationModel> participantData =
        new io.objectbox.Property<>(__INSTANCE, 16, 15, String.class, "participantData", false,
            "participantData", ParticipantAccessConverter.class, Map.class);

    /** Converted using {@link Recurrence.RecurrenceConverter}.*/
    public static final io.objectbox.Property<ConversationModel> recurrence =
        new io.objectbox.Property<>(__INSTANCE, 17, 26, String.class, "recurrence", false,
            "recurrence", Recurrence.RecurrenceConverter.class, Recurrence.class);
    /**
     * The recurrence property above has model id 26, the highest here, yet ordinal 17: ordinals
     * follow field order, while ids are fixed per property.
     */
    public static final io.objectbox.Property<ConversationModel> templateId =
        new io.objectbox.Property<>(__INSTANCE, 18, 16, String.class, "templateId");
    public static final io.objectbox.Property<ConversationModel> title =
        new io.objectbox.Property<>(__INSTANCE, 19, 17, String.class, "title");
    public static final io.objectbox.Property<ConversationModel> version =
        new io.objectbox.Property<>(__INSTANCE, 20, 18, Integer.class, "version");
    /**
     * This and the next two long properties hold the target ids of the to-one relations user1,
     * user2 and meetingsSummary declared below.
     */
    public static final io.objectbox.Property<ConversationModel> user1Id =
        new io.objectbox.Property<>(__INSTANCE, 21, 24, long.class, "user1Id", true);
    public static final io.objectbox.Property<ConversationModel> user2Id =
        new io.objectbox.Property<>(__INSTANCE, 22, 25, long.class, "user2Id", true);
    public static final io.objectbox.Property<ConversationModel> meetingsSummaryId =
        new io.objectbox.Property<>(__INSTANCE, 23, 22, long.class, "meetingsSummaryId", true);

    /**
     * The array order must match each Property's ordinal. It sits after all properties because an
     * earlier placement would fill it with nulls during static initialization.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ConversationModel>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        objectBoxId,
        uniqueKey,
        portalUserKey,
        createdBy,
        createdDate,
        currentMeetings,
        description,
        emailInviteConfiguration,
        frequency,
        id,
        isArchived,
        isLocked,
        lastActivityDateUtc,
        lastMeetingDate,
        lastModifiedBy,
        lastModifiedDate,
        participantData,
        recurrence,
        templateId,
        title,
        version,
        user1Id,
        user2Id,
        meetingsSummaryId
    };

    /**
     * Aliases objectBoxId, so it too must be declared after that field.
     */
    public final static io.objectbox.Property<ConversationModel> __ID_PROPERTY = objectBoxId;

    /**
     * To-one link stored in user1Id; the getter reads the ToOne held in the entity's user1 field.
     */
    public static final RelationInfo<ConversationModel, CheckInsUserModel> user1 = new RelationInfo<>(__INSTANCE, CheckInsUserModel_.__INSTANCE,
            user1Id, new io.objectbox.internal.ToOneGetter<ConversationModel, CheckInsUserModel>() {
        @Override
        public io.objectbox.relation.ToOne<CheckInsUserModel> getToOne(ConversationModel entity) {
            return entity.user1;
        }
    });

    /**
     * Uses its own id property, user2Id, so a conversation can point at two different
     * CheckInsUserModel rows.
     */
    public static final RelationInfo<ConversationModel, CheckInsUserModel> user2 = new RelationInfo<>(__INSTANCE, CheckInsUserModel_.__INSTANCE,
            user2Id, new io.objectbox.internal.ToOneGetter<ConversationModel, CheckInsUserModel>() {
        @Override
        public io.objectbox.relation.ToOne<CheckInsUserModel> getToOne(ConversationModel entity) {
            return entity.user2;
        }
    });

    /**
     * To-one link to a MeetingsSummaryModel, stored in meetingsSummaryId.
     */
    public static final RelationInfo<ConversationModel, MeetingsSummaryModel> meetingsSummary = new RelationInfo<>(__INSTANCE, MeetingsSummaryModel_.__INSTANCE,
            meetingsSummaryId, new io.objectbox.internal.ToOneGetter<ConversationModel, MeetingsSummaryModel>() {
        @Override
        public io.objectbox.relation.ToOne<MeetingsSummaryModel> getToOne(ConversationModel entity) {
            return entity.meetingsSummary;
        }
    });

    /**
     * Stand-alone to-many: neither entity has a property for it, and the links are kept under
     * relation id 5.
     */
    public static final RelationInfo<ConversationModel, CheckInsUserModel> participantList = new RelationInfo<>(__INSTANCE, CheckInsUserModel_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<ConversationModel, CheckInsUserModel>() {
        @Override
        public List<CheckInsUserModel> getToMany(ConversationModel entity) {
            return entity.participantList;
        }
    }, 5);

    /**
     * Backlink to-many: each Meeting points at its conversation through Meeting_.conversationId.
     * The list holds the meetings whose conversationId equals this entity's objectBoxId, and the
     * second getter reads that ToOne from Meeting.conversation.
     */
    public static final RelationInfo<ConversationModel, Meeting> meetings = new RelationInfo<>(__INSTANCE, Meeting_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<ConversationModel, Meeting>() {
        @Override
        public List<Meeting> getToMany(ConversationModel entity) {
            return entity.meetings;
        }
    }, Meeting_.conversationId,
            new io.objectbox.internal.ToOneGetter<Meeting, ConversationModel>() {
        @Override
        public io.objectbox.relation.ToOne<ConversationModel> getToOne(Meeting entity) {
            return entity.conversation;
        }
    });

    /**
     * Same backlink pattern for topics, through Topic_.conversationId and Topic.conversation.
     */
    public static final RelationInfo<ConversationModel, Topic> topics = new RelationInfo<>(__INSTANCE, Topic_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<ConversationModel, Topic>() {
        @Override
        public List<Topic> getToMany(ConversationModel entity) {
            return entity.topics;
        }
    }, Topic_.conversationId,
            new io.objectbox.internal.ToOneGetter<Topic, ConversationModel>() {
        @Override
        public io.objectbox.relation.ToOne<ConversationModel> getToOne(Topic entity) {
            return entity.conversation;
        }
    });

    /**
     * Backlink through FollowUpModel_.conversationId, the value FollowUpModelCursor.put writes
     * from entity.conversation.getTargetId().
     */
    public static final RelationInfo<ConversationModel, FollowUpModel> followUps = new RelationInfo<>(__INSTANCE, FollowUpModel_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<ConversationModel, FollowUpModel>() {
        @Override
        public List<FollowUpModel> getToMany(ConversationModel entity) {
            return entity.followUps;
        }
    }, FollowUpModel_.conversationId,
            new io.objectbox.internal.ToOneGetter<FollowUpModel, ConversationModel>() {
        @Override
        public io.objectbox.relation.ToOne<ConversationModel> getToOne(FollowUpModel entity) {
            return entity.conversation;
        }
    });

    /**
     * Gives the store the long key of an entity without reflection.
     */
    @Internal
    public static final class ConversationModelIdGetter implements IdGetter<ConversationModel> {
        @Override
        public long getId(ConversationModel object) {
            return object.getObjectBoxId();
        }
    }

    /**
     * Returns a literal rather than __DB_NAME.
     */
    @Override
    public String getDbName() {
        return "ConversationModel";
    }

    /**
     * Repeats the 54 of __ENTITY_ID as a literal.
     */
    @Override
    public int getEntityId() {
        return 54;
    }

    @Override
    public String getEntityName() {
        return "ConversationModel";
    }

    @Override
    public Class<ConversationModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the shared static array, not a copy, so changing its elements would affect every
     * user.
     */
    @Override
    public io.objectbox.Property<ConversationModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * objectBoxId is the key the store uses to find and update rows.
     */
    @Override
    public io.objectbox.Property<ConversationModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The same instance FollowUpModelCursor-style cursors use to read an entity's key.
     */
    @Override
    public IdGetter<ConversationModel> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Used by the store to open a cursor for this entity within a transaction.
     */
    @Override
    public CursorFactory<ConversationModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
