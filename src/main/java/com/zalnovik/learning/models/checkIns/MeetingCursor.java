/*
 * Writes Meeting entities into the ObjectBox store field by field inside a transaction. The nested
 * factory lets the store create a cursor for a given transaction and native cursor handle. put
 * first stores any pending conversation or personal-note target. It then streams the entity's
 * fields to the native cursor in four collect calls: the first opens the record, and the last
 * passes the entity's key and returns the key the store assigned. That key is written back to the
 * entity, which is then attached to the store.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor class for {@link Meeting}. Applies transformations as defined in converters.
 */
public final class MeetingCursor extends Cursor<Meeting> {
    @Internal
    public static final class Factory implements CursorFactory<Meeting> {
        @Override
        public Cursor<Meeting> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MeetingCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final Meeting_.MeetingIdGetter ID_GETTER = Meeting_.__ID_GETTER;

    /**
     * One converter instance per converted field, each owned by this cursor rather than shared.
     */
    private final DateConverter createdDateConverter = new DateConverter();
    private final DateConverter lastModifiedDateConverter = new DateConverter();
    private final DateConverter lastActivityDateUtcConverter = new DateConverter();
    private final MeetingStatus.MeetingStatusConverter statusConverter = new MeetingStatus.MeetingStatusConverter();
    private final DateConverter meetingDateConverter = new DateConverter();
    private final DateConverter meetingStartDateTimeConverter = new DateConverter();
    private final DateConverter meetingEndDateTimeConverter = new DateConverter();
    private final DateConverter localMeetingStartDateTimeConverter = new DateConverter();
    private final DateConverter localMeetingEndDateTimeConverter = new DateConverter();
    private final DateConverter lastSentIndividualInviteDateTimeConverter = new DateConverter();

    /**
     * Model ids cached from the Meeting_ descriptors and passed to the collect calls to say which
     * column each value fills.
     */
    private static final int __ID_portalUserKey = Meeting_.portalUserKey.id;
    private static final int __ID_id = Meeting_.id.id;
    private static final int __ID_version = Meeting_.version.id;
    private static final int __ID_createdBy = Meeting_.createdBy.id;
    private static final int __ID_createdDate = Meeting_.createdDate.id;
    private static final int __ID_lastModifiedBy = Meeting_.lastModifiedBy.id;
    private static final int __ID_lastModifiedDate = Meeting_.lastModifiedDate.id;
    private static final int __ID_lastActivityDateUtc = Meeting_.lastActivityDateUtc.id;
    private static final int __ID_status = Meeting_.status.id;
    private static final int __ID_location = Meeting_.location.id;
    private static final int __ID_meetingDate = Meeting_.meetingDate.id;
    private static final int __ID_meetingStartDateTime = Meeting_.meetingStartDateTime.id;
    private static final int __ID_meetingEndDateTime = Meeting_.meetingEndDateTime.id;
    private static final int __ID_timeZoneId = Meeting_.timeZoneId.id;
    private static final int __ID_meetingTimesIncluded = Meeting_.meetingTimesIncluded.id;
    private static final int __ID_sequence = Meeting_.sequence.id;
    private static final int __ID_localMeetingStartDateTime = Meeting_.localMeetingStartDateTime.id;
    private static final int __ID_localMeetingEndDateTime = Meeting_.localMeetingEndDateTime.id;
    private static final int __ID_lastSentIndividualInviteDateTime = Meeting_.lastSentIndividualInviteDateTime.id;
    private static final int __ID_lastSentIndividualInviteBy = Meeting_.lastSentIndividualInviteBy.id;
    private static final int __ID_conversationId = Meeting_.conversationId.id;
    private static final int __ID_personalNoteId = Meeting_.personalNoteId.id;

    /**
     * Called by the factory; hands the transaction, native cursor handle and Meeting_ metadata to
     * the base Cursor.
     */
    public MeetingCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, Meeting_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(Meeting entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public long put(Meeting entity) {
        // Relation targets are written before the meeting so that a new target has its id by the
        // time getTargetId is read in the last collect call.
        ToOne<ConversationModel> conversationRelation = entity.conversation;
        if (conversationRelation != null && conversationRelation.internalRequiresPutTarget()) {
            // The finally block closes the target cursor even if writing the target throws.
            Cursor<ConversationModel> targetCursor = getRelationTargetCursor(ConversationModel.class);
            try {
                conversationRelation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<PersonalNote> personalNoteRelation = entity.personalNote;
        if (personalNoteRelation != null && personalNoteRelation.internalRequiresPutTarget()) {
            Cursor<PersonalNote> targetCursor = getRelationTargetCursor(PersonalNote.class);
            try {
                personalNoteRelation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A property id of 0 tells collect to skip that slot, so each null field gets id 0 and no
        // value is written for it.
        String portalUserKey = entity.getPortalUserKey();
        int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;
        String id = entity.getId();
        int __id7 = id != null ? __ID_id : 0;
        String createdBy = entity.getCreatedBy();
        int __id4 = createdBy != null ? __ID_createdBy : 0;
        String lastModifiedBy = entity.getLastModifiedBy();
        int __id6 = lastModifiedBy != null ? __ID_lastModifiedBy : 0;

        // Flag 1 marks the first call for this record, and key 0 is passed because only the final
        // call carries the key. This call sends the four string fields.
        collect400000(this.cursor, 0, 1, __id1, portalUserKey, __id7, id, __id4, createdBy, __id6, lastModifiedBy);

        MeetingStatus status = entity.getStatus();
        int __id10 = status != null ? __ID_status : 0;
        String location = entity.getLocation();
        int __id11 = location != null ? __ID_location : 0;
        Date createdDate = entity.getCreatedDate();
        int __id3 = createdDate != null ? __ID_createdDate : 0;
        Date lastModifiedDate = entity.getLastModifiedDate();
        int __id5 = lastModifiedDate != null ? __ID_lastModifiedDate : 0;
        Date lastActivityDateUtc = entity.getLastActivityDateUtc();
        int __id8 = lastActivityDateUtc != null ? __ID_lastActivityDateUtc : 0;
        Integer version = entity.getVersion();
        int __id17 = version != null ? __ID_version : 0;
        Integer timeZoneId = entity.getTimeZoneId();
        int __id14 = timeZoneId != null ? __ID_timeZoneId : 0;
        Integer sequence = entity.getSequence();
        int __id16 = sequence != null ? __ID_sequence : 0;

        // Slots run as three string pairs, one byte-array pair, three long pairs, three int pairs,
        // then float and double pairs. The converted status and location fill the first two string
        // slots, the three dates the long slots, and version, timeZoneId and sequence the int
        // slots. For example, a null createdDate gives __id3 = 0, so its converter is never called
        // and 0 is sent.
        collect313311(this.cursor, 0, 0, __id10, __id10 != 0 ? statusConverter.convertToDatabaseValue(status) : null, __id11, location, 0, null, 0, null, __id3,
                __id3 != 0 ? createdDateConverter.convertToDatabaseValue(createdDate) : 0, __id5,
                __id5 != 0 ? lastModifiedDateConverter.convertToDatabaseValue(lastModifiedDate) : 0, __id8,
                __id8 != 0 ? lastActivityDateUtcConverter.convertToDatabaseValue(lastActivityDateUtc) : 0, __id17,
                __id17 != 0 ? version : 0, __id14, __id14 != 0 ? timeZoneId : 0, __id16, __id16 != 0 ? sequence : 0, 0, 0, 0, 0);

        Date meetingDate = entity.getMeetingDate();
        int __id18 = meetingDate != null ? __ID_meetingDate : 0;
        Date meetingStartDateTime = entity.getMeetingStartDateTime();
        int __id19 = meetingStartDateTime != null ? __ID_meetingStartDateTime : 0;
        Date meetingEndDateTime = entity.getMeetingEndDateTime();
        int __id20 = meetingEndDateTime != null ? __ID_meetingEndDateTime : 0;
        Boolean meetingTimesIncluded = entity.getMeetingTimesIncluded();
        int __id21 = meetingTimesIncluded != null ? __ID_meetingTimesIncluded : 0;
        // Middle call with flag 0: the meeting date and its start and end times fill the long
        // slots, and meetingTimesIncluded fills the first int slot as 1 or 0. The && reads the
        // Boolean only when __id21 is non-zero, so a null is never unboxed; it is sent as id 0
        // with value 0, while TRUE sends 1.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id18, __id18 != 0 ? meetingDateConverter.convertToDatabaseValue(meetingDate) : 0,
                __id19, __id19 != 0 ? meetingStartDateTimeConverter.convertToDatabaseValue(meetingStartDateTime) : 0, __id20,
                __id20 != 0 ? meetingEndDateTimeConverter.convertToDatabaseValue(meetingEndDateTime) : 0, __id21,
                __id21 != 0 && meetingTimesIncluded ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);

        Date localMeetingStartDateTime = entity.getLocalMeetingStartDateTime();
        int __id22 = localMeetingStartDateTime != null ? __ID_localMeetingStartDateTime : 0;
        Date localMeetingEndDateTime = entity.getLocalMeetingEndDateTime();
        int __id23 = localMeetingEndDateTime != null ? __ID_localMeetingEndDateTime : 0;
        Date lastSentIndividualInviteDateTime = entity.getLastSentIndividualInviteDateTime();
        int __id24 = lastSentIndividualInviteDateTime != null ? __ID_lastSentIndividualInviteDateTime : 0;
        // Third call, also flag 0, carries the local start and end times and the last invite date
        // as longs.
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id22,
                __id22 != 0 ? localMeetingStartDateTimeConverter.convertToDatabaseValue(localMeetingStartDateTime) : 0, __id23,
                __id23 != 0 ? localMeetingEndDateTimeConverter.convertToDatabaseValue(localMeetingEndDateTime) : 0, __id24,
                __id24 != 0 ? lastSentIndividualInviteDateTimeConverter.convertToDatabaseValue(lastSentIndividualInviteDateTime) : 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);

        Long lastSentIndividualInviteBy = entity.getLastSentIndividualInviteBy();
        int __id26 = lastSentIndividualInviteBy != null ? __ID_lastSentIndividualInviteBy : 0;
        // Flag 2 completes the record, and only this call passes the entity's current key; it
        // returns the key the store used, a new one when the entity had 0. The relation columns
        // always get their real property ids, so both target ids are written on every put.
        long __assignedId =
                collect313311(this.cursor, entity.getObjectBoxId(), 2, 0, null, 0, null, 0, null, 0, null, __id26, __id26 != 0 ? lastSentIndividualInviteBy : 0,
                        __ID_conversationId, entity.conversation.getTargetId(), __ID_personalNoteId, entity.personalNote.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0);
        // Writing the key back makes the next put of this object update the same record instead of
        // inserting another.
        entity.setObjectBoxId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the entity this cursor's store so its relations can be resolved through it later.
     */
    private void attachEntity(Meeting entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
