/*
 * Writes ConversationModel objects into the ObjectBox store. The nested Factory builds a cursor
 * per transaction handle, and put does the work: it first saves to-one targets (user1, user2,
 * meetingsSummary) that still need saving, then streams the field values to the native cursor in
 * six collect calls, then stores the assigned id on the entity, attaches the store and writes the
 * four to-many lists. Property ids come from ConversationModel_ and are cached in static fields,
 * while each cursor owns its own converter instances.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.StringMapConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.Map;

/**
 * ObjectBox cursor implementation for "ConversationModel".
 */
public final class ConversationModelCursor extends Cursor<ConversationModel> {
    /**
     * Called with a transaction and a native cursor handle; the store reference is passed on so
     * saved entities can later be attached to it.
     */
    @Internal
    public static final class Factory implements CursorFactory<ConversationModel> {

        @Override
        public Cursor<ConversationModel> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ConversationModelCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final ConversationModel_.ConversationModelIdGetter ID_GETTER = ConversationModel_.__ID_GETTER;


    /**
     * put sends one of these ids next to a non-null value, or 0 in its place when the value is
     * null.
     */
    private final static int __ID_uniqueKey = ConversationModel_.uniqueKey.id;
    private final static int __ID_portalUserKey = ConversationModel_.portalUserKey.id;
    private final static int __ID_createdBy = ConversationModel_.createdBy.id;
    private final static int __ID_description = ConversationModel_.description.id;
    private final static int __ID_currentMeetings = ConversationModel_.currentMeetings.id;
    private final static int __ID_emailInviteConfiguration = ConversationModel_.emailInviteConfiguration.id;
    private final static int __ID_frequency = ConversationModel_.frequency.id;
    private final static int __ID_id = ConversationModel_.id.id;
    private final static int __ID_lastModifiedBy = ConversationModel_.lastModifiedBy.id;
    private final static int __ID_participantData = ConversationModel_.participantData.id;
    private final static int __ID_recurrence = ConversationModel_.recurrence.id;
    private final static int __ID_templateId = ConversationModel_.templateId.id;
    private final static int __ID_title = ConversationModel_.title.id;
    private final static int __ID_createdDate = ConversationModel_.createdDate.id;
    private final static int __ID_lastActivityDateUtc = ConversationModel_.lastActivityDateUtc.id;
    private final static int __ID_lastMeetingDate = ConversationModel_.lastMeetingDate.id;
    private final static int __ID_lastModifiedDate = ConversationModel_.lastModifiedDate.id;
    private final static int __ID_version = ConversationModel_.version.id;
    private final static int __ID_isArchived = ConversationModel_.isArchived.id;
    private final static int __ID_isLocked = ConversationModel_.isLocked.id;
    private final static int __ID_user1Id = ConversationModel_.user1Id.id;
    private final static int __ID_user2Id = ConversationModel_.user2Id.id;
    private final static int __ID_meetingsSummaryId = ConversationModel_.meetingsSummaryId.id;


    /**
     * Converters are instance fields, so each cursor gets its own set; four DateConverter
     * instances serve the four Date fields.
     */
    private final DateConverter createdDateConverter = new DateConverter();

    private final StringMapConverter currentMeetingsConverter = new StringMapConverter();

    private final EmailInviteConfiguration.EmailInviteConfigurationConverter emailInviteConfigurationConverter = new EmailInviteConfiguration.EmailInviteConfigurationConverter();

    private final ConversationFrequency.ConversationFrequencyConverter frequencyConverter = new ConversationFrequency.ConversationFrequencyConverter();

    private final DateConverter lastActivityDateUtcConverter = new DateConverter();

    private final DateConverter lastMeetingDateConverter = new DateConverter();

    private final DateConverter lastModifiedDateConverter = new DateConverter();

    private final ParticipantAccessConverter participantDataConverter = new ParticipantAccessConverter();

    private final Recurrence.RecurrenceConverter recurrenceConverter = new Recurrence.RecurrenceConverter();


    public ConversationModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConversationModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ConversationModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Gives the saved entity the store handle so its relations can be resolved after put returns;
     * put calls it only once the id is set.
     */
    private void attachEntity(ConversationModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public long put(ConversationModel entity) {
        // To-one targets are saved first, each through its own cursor, because put later reads
        // their target ids; the cursor is closed in finally so an exception while saving the
        // target does not leave it open.
        ToOne<CheckInsUserModel> user1 = entity.user1;
        if (user1 != null && user1.internalRequiresPutTarget()) {
            Cursor<CheckInsUserModel> targetCursor = getRelationTargetCursor(CheckInsUserModel.class);
            try {
                user1.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<CheckInsUserModel> user2 = entity.user2;
        if (user2 != null && user2.internalRequiresPutTarget()) {
            Cursor<CheckInsUserModel> targetCursor = getRelationTargetCursor(CheckInsUserModel.class);
            try {
                user2.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<MeetingsSummaryModel> meetingsSummary = entity.meetingsSummary;
        if (meetingsSummary != null && meetingsSummary.internalRequiresPutTarget()) {
            Cursor<MeetingsSummaryModel> targetCursor = getRelationTargetCursor(MeetingsSummaryModel.class);
            try {
                meetingsSummary.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A null field pairs with id 0 instead of its property id and passes null or 0 as the
        // value, so nothing is written for it; e.g. a null description gives __id4 = 0 and null.
        String uniqueKey = entity.getUniqueKey();
        int __id1 = uniqueKey != null ? __ID_uniqueKey : 0;
        String portalUserKey = entity.getPortalUserKey();
        int __id2 = portalUserKey != null ? __ID_portalUserKey : 0;
        String createdBy = entity.getCreatedBy();
        int __id3 = createdBy != null ? __ID_createdBy : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        Map<String, String> currentMeetings = entity.getCurrentMeetings();
        int __id5 = currentMeetings != null ? __ID_currentMeetings : 0;

        // The first collect call opens the put with PUT_FLAG_FIRST and key 0, filling unused slots
        // with 0 and null. The map is converted only when its id is nonzero, so a null map never
        // reaches the converter.
        collect430000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uniqueKey, __id2, portalUserKey, __id3, createdBy, __id4, description, __id5, __id5 != 0 ? currentMeetingsConverter.convertToDatabaseValue(currentMeetings) : null, 0, null, 0, null);

        EmailInviteConfiguration emailInviteConfiguration = entity.getEmailInviteConfiguration();
        int __id6 = emailInviteConfiguration != null ? __ID_emailInviteConfiguration : 0;
        ConversationFrequency frequency = entity.getFrequency();
        int __id7 = frequency != null ? __ID_frequency : 0;
        String id = entity.getId();
        int __id8 = id != null ? __ID_id : 0;
        String lastModifiedBy = entity.getLastModifiedBy();
        int __id9 = lastModifiedBy != null ? __ID_lastModifiedBy : 0;

        // Middle calls pass flag 0 and key 0, adding values to the put begun above; frequency and
        // the invite configuration go through their converters first.
        collect400000(cursor, 0, 0, __id6, __id6 != 0 ? emailInviteConfigurationConverter.convertToDatabaseValue(emailInviteConfiguration) : null, __id7, __id7 != 0 ? frequencyConverter.convertToDatabaseValue(frequency) : null, __id8, id, __id9, lastModifiedBy);

        Map<String, ParticipantAccess> participantData = entity.getParticipantData();
        int __id10 = participantData != null ? __ID_participantData : 0;
        Recurrence recurrence = entity.getRecurrence();
        int __id11 = recurrence != null ? __ID_recurrence : 0;
        String templateId = entity.getTemplateId();
        int __id12 = templateId != null ? __ID_templateId : 0;
        String title = entity.getTitle();
        int __id13 = title != null ? __ID_title : 0;

        collect400000(cursor, 0, 0, __id10, __id10 != 0 ? participantDataConverter.convertToDatabaseValue(participantData) : null, __id11, __id11 != 0 ? recurrenceConverter.convertToDatabaseValue(recurrence) : null, __id12, templateId, __id13, title);

        Date createdDate = entity.getCreatedDate();
        int __id14 = createdDate != null ? __ID_createdDate : 0;
        Date lastActivityDateUtc = entity.getLastActivityDateUtc();
        int __id15 = lastActivityDateUtc != null ? __ID_lastActivityDateUtc : 0;
        Date lastMeetingDate = entity.getLastMeetingDate();
        int __id16 = lastMeetingDate != null ? __ID_lastMeetingDate : 0;
        Integer version = entity.getVersion();
        int __id17 = version != null ? __ID_version : 0;
        Boolean isArchived = entity.isArchived();
        int __id18 = isArchived != null ? __ID_isArchived : 0;
        Boolean isLocked = entity.isLocked();
        int __id19 = isLocked != null ? __ID_isLocked : 0;

        // Dates go through their converters, version is unboxed only when present, and booleans
        // become 1 or 0. The && short-circuit keeps a null Boolean from being unboxed: isArchived
        // null gives __id18 = 0, so the expression yields 0 without reading isArchived.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id14, __id14 != 0 ? createdDateConverter.convertToDatabaseValue(createdDate) : 0, __id15, __id15 != 0 ? lastActivityDateUtcConverter.convertToDatabaseValue(lastActivityDateUtc) : 0, __id16, __id16 != 0 ? lastMeetingDateConverter.convertToDatabaseValue(lastMeetingDate) : 0, __id17, __id17 != 0 ? version : 0, __id18, __id18 != 0 && isArchived ? 1 : 0, __id19, __id19 != 0 && isLocked ? 1 : 0, 0, 0, 0, 0);

        Date lastModifiedDate = entity.getLastModifiedDate();
        int __id20 = lastModifiedDate != null ? __ID_lastModifiedDate : 0;

        // Unlike the fields above, user1Id and user2Id are passed with their property ids
        // unconditionally, so both target ids are written on every put.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id20, __id20 != 0 ? lastModifiedDateConverter.convertToDatabaseValue(lastModifiedDate) : 0, __ID_user1Id, entity.user1.getTargetId(), __ID_user2Id, entity.user2.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The last call passes the entity's current key, writes meetingsSummaryId, and returns the
        // id the store assigned.
        long __assignedId = collect313311(cursor, entity.getObjectBoxId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_meetingsSummaryId, entity.meetingsSummary.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The id is set before the to-many lists are applied, since those lists link from it; a
        // new object thus carries its store id once put returns.
        entity.setObjectBoxId(__assignedId);
        attachEntity(entity);
        // Each to-many list is written against its target class; participantList links
        // CheckInsUserModel users to this conversation.
        checkApplyToManyToDb(entity.participantList, CheckInsUserModel.class);
        checkApplyToManyToDb(entity.meetings, Meeting.class);
        checkApplyToManyToDb(entity.topics, Topic.class);
        checkApplyToManyToDb(entity.followUps, FollowUpModel.class);
        return __assignedId;
    }
}
