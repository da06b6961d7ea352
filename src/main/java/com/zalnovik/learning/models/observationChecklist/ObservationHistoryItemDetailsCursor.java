/*
 * Writes ObservationHistoryItemDetails entities into ObjectBox. put first stores a pending
 * Observation target so its id can be written into observationId. It then sends the four leading
 * strings in one collect call, and the remaining strings and longs in a closing call that returns
 * the stored id. Null strings are skipped by passing a slot id of 0. The entity then gets its id
 * and store reference.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ObservationHistoryItemDetailsCursor extends Cursor<ObservationHistoryItemDetails> {
    @Internal
    public static final class Factory implements CursorFactory<ObservationHistoryItemDetails> {
        @Override
        public Cursor<ObservationHistoryItemDetails> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ObservationHistoryItemDetailsCursor(tx, cursor, boxStore);
        }
    }

    /**
     * This supplies getId, so the cursor reads ids without going through the entity info on each
     * call.
     */
    private static final ObservationHistoryItemDetails_.ObservationHistoryItemDetailsIdGetter ID_GETTER = ObservationHistoryItemDetails_.__ID_GETTER;

    /**
     * Schema property ids are cached once. put pairs each with a value, or replaces it with 0 to
     * skip a null.
     */
    private static final int __ID_actorName = ObservationHistoryItemDetails_.actorName.id;
    private static final int __ID_actorUserName = ObservationHistoryItemDetails_.actorUserName.id;
    private static final int __ID_actionDate = ObservationHistoryItemDetails_.actionDate.id;
    private static final int __ID_actionName = ObservationHistoryItemDetails_.actionName.id;
    private static final int __ID_comment = ObservationHistoryItemDetails_.comment.id;
    private static final int __ID_status = ObservationHistoryItemDetails_.status.id;
    private static final int __ID_actionId = ObservationHistoryItemDetails_.actionId.id;
    private static final int __ID_message = ObservationHistoryItemDetails_.message.id;
    private static final int __ID_observationId = ObservationHistoryItemDetails_.observationId.id;

    @Override
    public long getId(ObservationHistoryItemDetails entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ObservationHistoryItemDetails entity) {
        ToOne<Observation> observation = entity.observation;
        // A new or changed Observation target is put first, so entity.observation.getTargetId()
        // below returns its stored id. The target cursor is closed in all cases.
        if (observation != null && observation.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(Observation.class);
            try {
                observation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String actorName = entity.getActorName();
        int __id = actorName != null ? __ID_actorName : 0;
        String actorUserName = entity.getActorUserName();
        int __id2 = actorUserName != null ? __ID_actorUserName : 0;
        String actionDate = entity.getActionDate();
        int __id3 = actionDate != null ? __ID_actionDate : 0;
        String actionName = entity.getActionName();
        // This is the opening call, with id 0L and flag 1. A null actorName, for example, gives
        // the pair (0, null) and is not written.
        collect400000(this.cursor, 0L, 1, __id, actorName, __id2, actorUserName, __id3, actionDate, actionName != null ? __ID_actionName : 0, actionName);
        String comment = entity.getComment();
        int __id4 = comment != null ? __ID_comment : 0;
        String status = entity.getStatus();
        int __id5 = status != null ? __ID_status : 0;
        String message = entity.getMessage();
        // This closing call carries the entity's id and flag 2, and returns the stored id; an id
        // of 0 yields a new one. Unused slots are padded with 0, null and 0.0. actionId and the
        // observation target id are always written.
        long __id6 = collect313311(this.cursor, entity.getId(), 2, __id4, comment, __id5, status, message != null ? __ID_message : 0, message, 0, null, __ID_actionId, entity.getActionId(), __ID_observationId, entity.observation.getTargetId(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);
        // The id is written back so a later put of the same object updates the same row.
        entity.setId(__id6);
        attachEntity(entity);
        return __id6;
    }

    public ObservationHistoryItemDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ObservationHistoryItemDetails_.__INSTANCE, boxStore);
    }

    /**
     * This links the entity to the store so its observation relation can load its target on
     * access.
     */
    private void attachEntity(ObservationHistoryItemDetails entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
}
