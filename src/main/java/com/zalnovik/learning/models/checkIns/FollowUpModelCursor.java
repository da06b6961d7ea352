/*
 * Writes a FollowUpModel into the store. put first stores any new conversation or note target so
 * that its id exists. It then passes the fields in four batched native collect calls, the first
 * flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and that last call returns the row id,
 * which is written back to the entity. A property id of 0 leaves a slot unwritten, which is how
 * null fields and unused slots are skipped.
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
 * Cursor for "FollowUpModel".
 */
@SuppressWarnings("unused")
public final class FollowUpModelCursor extends Cursor<FollowUpModel> {

    /**
     * Shared with FollowUpModel_ and used by getId to read objectBoxId.
     */
    private static final FollowUpModel_.FollowUpModelIdGetter ID_GETTER = FollowUpModel_.__ID_GETTER;

    /**
     * These are model property ids, the third Property argument, not ordinals. They label each
     * value in the collect calls.
     */
    private final static int __ID_portalUserKey = FollowUpModel_.portalUserKey.id;
    private final static int __ID_assigneeId = FollowUpModel_.assigneeId.id;
    private final static int __ID_content = FollowUpModel_.content.id;
    private final static int __ID_createdBy = FollowUpModel_.createdBy.id;
    private final static int __ID_dueDate = FollowUpModel_.dueDate.id;
    private final static int __ID_id = FollowUpModel_.id.id;
    private final static int __ID_lastModifiedBy = FollowUpModel_.lastModifiedBy.id;
    private final static int __ID_lastModifiedDate = FollowUpModel_.lastModifiedDate.id;
    private final static int __ID_meetingId = FollowUpModel_.meetingId.id;
    private final static int __ID_ownerId = FollowUpModel_.ownerId.id;
    private final static int __ID_topicId = FollowUpModel_.topicId.id;
    private final static int __ID_createdDate = FollowUpModel_.createdDate.id;
    private final static int __ID_order = FollowUpModel_.order.id;
    private final static int __ID_version = FollowUpModel_.version.id;
    private final static int __ID_completed = FollowUpModel_.completed.id;
    private final static int __ID_isLoading = FollowUpModel_.isLoading.id;
    private final static int __ID_conversationId = FollowUpModel_.conversationId.id;
    private final static int __ID_noteId = FollowUpModel_.noteId.id;

    /**
     * The native cursor handle and transaction come from the Factory below.
     */
    public FollowUpModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FollowUpModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FollowUpModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * The order is fixed: relation targets first, then the collect calls from PUT_FLAG_FIRST to
     * PUT_FLAG_COMPLETE.
     */
    @Override
    public long put(FollowUpModel entity) {
        // The target must be put before conversationId is collected. An unsaved target has no id
        // until internalPutTarget stores it.
        ToOne<ConversationModel> conversation = entity.conversation;
        if (conversation != null && conversation.internalRequiresPutTarget()) {
            Cursor<ConversationModel> targetCursor = getRelationTargetCursor(ConversationModel.class);
            try {
                conversation.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the extra cursor is released even when storing the target
                // throws.
                targetCursor.close();
            }
        }
        ToOne<CheckInNotes> note = entity.note;
        if (note != null && note.internalRequiresPutTarget()) {
            Cursor<CheckInNotes> targetCursor = getRelationTargetCursor(CheckInNotes.class);
            try {
                note.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String portalUserKey = entity.getPortalUserKey();
        // A null value gives id 0, so the slot is skipped; e.g. a null assigneeId makes __id2 0
        // and nothing is stored for it.
        int __id = portalUserKey != null ? __ID_portalUserKey : 0;
        String assigneeId = entity.getAssigneeId();
        int __id2 = assigneeId != null ? __ID_assigneeId : 0;
        String content = entity.getContent();
        int __id3 = content != null ? __ID_content : 0;
        String createdBy = entity.getCreatedBy();
        int __id4 = createdBy != null ? __ID_createdBy : 0;

        // First batch of four String slots; PUT_FLAG_FIRST opens the put, and the entity key is
        // passed only on the last call.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id, portalUserKey, __id2, assigneeId, __id3, content, __id4, createdBy);

        String dueDate = entity.getDueDate();
        int __id5 = dueDate != null ? __ID_dueDate : 0;
        String id = entity.getId();
        int __id6 = id != null ? __ID_id : 0;
        String lastModifiedBy = entity.getLastModifiedBy();
        int __id7 = lastModifiedBy != null ? __ID_lastModifiedBy : 0;
        String lastModifiedDate = entity.getLastModifiedDate();
        int __id8 = lastModifiedDate != null ? __ID_lastModifiedDate : 0;

        // Middle batch, flags 0, with four more String slots.
        collect400000(this.cursor, 0, 0, __id5, dueDate, __id6, id, __id7, lastModifiedBy, __id8, lastModifiedDate);

        String meetingId = entity.getMeetingId();
        int __id9 = meetingId != null ? __ID_meetingId : 0;
        String ownerId = entity.getOwnerId();
        int __id10 = ownerId != null ? __ID_ownerId : 0;
        String topicId = entity.getTopicId();
        int __id11 = topicId != null ? __ID_topicId : 0;
        // Stored as epoch milliseconds through getTime, and only when the value is non-null.
        Date createdDate = entity.getCreatedDate();
        int __id12 = createdDate != null ? __ID_createdDate : 0;
        Integer order = entity.getOrder();
        int __id13 = order != null ? __ID_order : 0;
        Integer version = entity.getVersion();
        int __id14 = version != null ? __ID_version : 0;
        Boolean completed = entity.getCompleted();
        int __id15 = completed != null ? __ID_completed : 0;

        // Slots are three strings, one unused byte-array slot, three longs (conversationId,
        // noteId, createdDate), three ints (order, version, completed), then unused float and
        // double slots. completed TRUE gives 1, FALSE gives 0 with its id set, and null gives id
        // 0.
        collect313311(this.cursor, 0, 0, __id9, meetingId, __id10, ownerId, __id11, topicId, 0, null, __ID_conversationId, entity.conversation.getTargetId(), __ID_noteId, entity.note.getTargetId(), __id12, __id12 != 0 ? createdDate.getTime() : 0, __id13, __id13 != 0 ? order : 0, __id14, __id14 != 0 ? version : 0, __id15, __id15 != 0 && completed ? 1 : 0, 0, 0, 0, 0);

        // Last call: it passes the current objectBoxId, where 0 requests a new id, and isLoading
        // as 1 or 0, always written because it is a primitive. It returns the key of the stored
        // row.
        long boxId = collect004000(this.cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE, __ID_isLoading, entity.isLoading()?1:0, 0, 0, 0, 0, 0, 0);
        // Writing the key back makes a later put of the same object update this row instead of
        // inserting another.
        entity.setObjectBoxId(boxId);
        attachEntity(entity);
        return boxId;
    }

    private void attachEntity(FollowUpModel entity) {
        // Attaches the store that opened this cursor to the entity.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one FollowUpModelCursor per native cursor handle that the store opens in a
     * transaction.
     */
    @Internal
    public static final class Factory implements CursorFactory<FollowUpModel> {
        @Override
        public Cursor<FollowUpModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FollowUpModelCursor(tx, cursor, boxStore);
        }
    }
}
