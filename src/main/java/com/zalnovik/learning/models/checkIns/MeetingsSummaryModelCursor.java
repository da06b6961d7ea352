/*
 * Writes MeetingsSummaryModel objects into the store inside a transaction. put first saves a
 * ConversationModel target that still needs saving, so its id is known. For each nullable field it
 * then decides whether to send a value, since a property id of 0 in a slot makes the native
 * collect call skip it. A single collect313311 call carries every value, flagged as both first and
 * complete. The id it returns is written back into the entity before the entity is given the
 * cursor's store.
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
 * ObjectBox cursor for entity class {@link MeetingsSummaryModel}.
 */
public final class MeetingsSummaryModelCursor extends Cursor<MeetingsSummaryModel> {

    private static final MeetingsSummaryModel_.MeetingsSummaryModelIdGetter ID_GETTER = MeetingsSummaryModel_.__ID_GETTER;

    /**
     * Storage ids are copied once from the matching Property objects, so put does not look them up
     * on every call; for example, portalUserKey gives 11 and conversationId gives 9.
     */
    private static final int __ID_daysFromLastMeeting = MeetingsSummaryModel_.daysFromLastMeeting.id;
    private static final int __ID_daysToNextMeeting = MeetingsSummaryModel_.daysToNextMeeting.id;
    private static final int __ID_isNextMeetingCreated = MeetingsSummaryModel_.isNextMeetingCreated.id;
    private static final int __ID_nextMeetingDate = MeetingsSummaryModel_.nextMeetingDate.id;
    private static final int __ID_nextMeetingId = MeetingsSummaryModel_.nextMeetingId.id;
    private static final int __ID_pastMeetingDate = MeetingsSummaryModel_.pastMeetingDate.id;
    private static final int __ID_pastMeetingId = MeetingsSummaryModel_.pastMeetingId.id;
    private static final int __ID_portalUserKey = MeetingsSummaryModel_.portalUserKey.id;
    private static final int __ID_conversationId = MeetingsSummaryModel_.conversationId.id;

    /**
     * There is one converter per date field, and each is called only when its Date is non-null.
     */
    private final DateConverter nextMeetingDateConverter = new DateConverter();
    private final DateConverter pastMeetingDateConverter = new DateConverter();


    public MeetingsSummaryModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MeetingsSummaryModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MeetingsSummaryModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * to-one relations must be put first so their ID can be used
     */
    @Override
    public long put(MeetingsSummaryModel entity) {
        // If the conversation points at a ConversationModel that still needs saving, it is put
        // first through its own cursor. That cursor is closed in finally even if the put throws,
        // and saving first means getTargetId in the collect call returns the target's assigned id.
        ToOne<ConversationModel> conversation = entity.conversation;
        if (conversation != null && conversation.internalRequiresPutTarget()) {
            Cursor<ConversationModel> targetCursor = getRelationTargetCursor(ConversationModel.class);
            try {
                conversation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Each nullable field gets its storage id only when it has a value. For example, a null
        // nextMeetingId leaves 0 here, and 0 in the id slot makes collect skip the value, so the
        // property stays unset.
        int valueNextMeetingId = 0;
        String nextMeetingId = entity.getNextMeetingId();
        if (nextMeetingId != null) {
            valueNextMeetingId = __ID_nextMeetingId;
        }

        int valuePastMeetingId = 0;
        String pastMeetingId = entity.getPastMeetingId();
        if (pastMeetingId != null) {
            valuePastMeetingId = __ID_pastMeetingId;
        }

        int valuePortalUserKey = 0;
        String portalUserKey = entity.getPortalUserKey();
        if (portalUserKey != null) {
            valuePortalUserKey = __ID_portalUserKey;
        }

        Date nextMeetingDate = entity.getNextMeetingDate();
        int valueNextMeetingDate = 0;
        if (nextMeetingDate != null) {
            valueNextMeetingDate = __ID_nextMeetingDate;
        }

        Date pastMeetingDate = entity.getPastMeetingDate();
        int valuePastMeetingDate = 0;
        if (pastMeetingDate != null) {
            valuePastMeetingDate = __ID_pastMeetingDate;
        }

        // The ternaries in the collect call unbox these Integers only when the id is non-zero,
        // because Java evaluates just the chosen branch. A null daysFromLastMeeting therefore
        // passes 0 instead of throwing.
        Integer daysFromLastMeeting = entity.getDaysFromLastMeeting();
        int valueDaysFromLastMeeting = 0;
        if (daysFromLastMeeting != null) {
            valueDaysFromLastMeeting = __ID_daysFromLastMeeting;
        }

        Integer daysToNextMeeting = entity.getDaysToNextMeeting();
        int valueDaysToNextMeeting = 0;
        if (daysToNextMeeting != null) {
            valueDaysToNextMeeting = __ID_daysToNextMeeting;
        }

        // Kept as a Boolean so null can be told apart from false. Null sends id 0 and is skipped,
        // while false sends this id with value 0, because the && stops before unboxing a null.
        Boolean isNextMeetingCreated = entity.isNextMeetingCreated();
        int valueIsNextMeetingCreated = 0;
        if (isNextMeetingCreated != null) {
            valueIsNextMeetingCreated = __ID_isNextMeetingCreated;
        }

        // Argument groups follow the method name: three string pairs, one unused byte-array pair
        // (0, null), three long pairs for the two dates and the conversation target, three int
        // pairs, and unused float and double pairs. Passing getObjectBoxId as the key with both
        // flags sends the whole object in this single call.
        long id = collect313311(cursor, entity.getObjectBoxId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                valueNextMeetingId,
                nextMeetingId,
                valuePastMeetingId,
                pastMeetingId,
                valuePortalUserKey,
                portalUserKey,
                0,
                null,
                valueNextMeetingDate,
                valueNextMeetingDate != 0 ? nextMeetingDateConverter.convertToDatabaseValue(nextMeetingDate) : 0,
                valuePastMeetingDate,
                valuePastMeetingDate != 0 ? pastMeetingDateConverter.convertToDatabaseValue(pastMeetingDate) : 0,
                __ID_conversationId,
                entity.conversation.getTargetId(),
                valueDaysFromLastMeeting,
                valueDaysFromLastMeeting != 0 ? daysFromLastMeeting : 0,
                valueDaysToNextMeeting,
                valueDaysToNextMeeting != 0 ? daysToNextMeeting : 0,
                valueIsNextMeetingCreated,
                valueIsNextMeetingCreated != 0 && isNextMeetingCreated ? 1 : 0,
                0,
                0f,
                0,
                0.0);
        // Writes the stored id back; for a new entity whose objectBoxId was 0, this is the id the
        // store assigned.
        entity.setObjectBoxId(id);

        // Runs after the put, so every entity, new or existing, ends up holding this cursor's
        // boxStoreForEntities.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(MeetingsSummaryModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Registered in MeetingsSummaryModel_ and called with the open transaction and native cursor
     * handle; it builds a fresh cursor each time.
     */
    @Internal
    public static final class Factory implements CursorFactory<MeetingsSummaryModel> {
        @Override
        public Cursor<MeetingsSummaryModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MeetingsSummaryModelCursor(tx, cursor, boxStore);
        }
    }
}
