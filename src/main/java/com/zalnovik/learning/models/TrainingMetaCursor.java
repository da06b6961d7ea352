/*
 * Writes TrainingMeta entities into ObjectBox in a single collect313311 call that both starts and
 * completes the put. The id the database assigns is stored back on the entity. Property ids are
 * cached from TrainingMeta_, and the nested Factory builds one cursor per transaction and native
 * handle.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "TrainingMeta".
 */
public final class TrainingMetaCursor extends Cursor<TrainingMeta> {
    private final static TrainingMeta_.TrainingMetaIdGetter ID_GETTER = TrainingMeta_.__ID_GETTER;
    private final static int __ID_trainingKey = TrainingMeta_.trainingKey.id;
    private final static int __ID_counter = TrainingMeta_.counter.id;
    private final static int __ID_lastActionStatus = TrainingMeta_.lastActionStatus.id;
    private final static int __ID_errorMessage = TrainingMeta_.errorMessage.id;
    private final static int __ID_lastActionTimestamp = TrainingMeta_.lastActionTimestamp.id;
    private final static int __ID_lastActionId = TrainingMeta_.lastActionId.id;
    private final static int __ID_isTranscriptAction = TrainingMeta_.isTranscriptAction.id;

    public TrainingMetaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingMeta_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingMeta entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(TrainingMeta entity) {
        // A null trainingKey, errorMessage or lastActionId is sent with property id 0, so its
        // column is left unset instead of written.
        String trainingKey = entity.getTrainingKey();
        int __id2 = trainingKey != null ? __ID_trainingKey : 0;
        String errorMessage = entity.getErrorMessage();
        int __id4 = errorMessage != null ? __ID_errorMessage : 0;
        Integer lastActionId = entity.getLastActionId();
        int __id6 = lastActionId != null ? __ID_lastActionId : 0;

        // Both flags are set because every field fits one call. The two String slots hold
        // trainingKey and errorMessage, and the long slots hold timestamp, counter and status. The
        // int slots hold lastActionId and isTranscriptAction stored as 1 or 0. The third String,
        // the byte-array, float and double slots carry id 0.
        long __assignedId = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id2, trainingKey, __id4, errorMessage,
        0, null,
        0, null,
        __ID_lastActionTimestamp, entity.getLastActionTimestamp(),
        __ID_counter, entity.getCounter(),
        __ID_lastActionStatus, entity.getLastActionStatus(),
        __id6, __id6 != 0 ? lastActionId : 0,
        __ID_isTranscriptAction, entity.isTranscriptAction() ? 1 : 0,
        0, 0,
        0, 0.0F, 0, 0.0);
        // Keeping the assigned id on the entity makes the next put update the same row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * ObjectBox calls createCursor with each transaction and native cursor handle.
     */
    @Internal
    public static final class Factory implements CursorFactory<TrainingMeta> {
        @Override
        public Cursor<TrainingMeta> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrainingMetaCursor(tx, cursor, boxStore);
        }
    }
}
