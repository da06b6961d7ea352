/*
 * Saves ApprovalCount rows for ObjectBox. The store builds a cursor for a transaction through the
 * nested Factory. put packs the entity's key into a single native call, then writes the returned
 * id back onto the entity. Property ids come from the ApprovalCount_ metadata, so the two must
 * describe the same schema.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Writes ApprovalCount objects with one native collect call.
 */
public final class ApprovalCountCursor extends Cursor<ApprovalCount> {
    private static final ApprovalCount_.ApprovalCountIdGetter ID_GETTER = ApprovalCount_.__ID_GETTER;

    private static final int __ID_key = ApprovalCount_.key.id;

    public ApprovalCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApprovalCount_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ApprovalCount entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ApprovalCount entity) {
        String key = entity.getKey();
        // A null key passes property id 0, which makes the native side skip the string slot, so no
        // key is stored.
        int __id1 = key != null ? __ID_key : 0;

        // flags 3: first and complete put in a single call; an id of 0 asks the store for a new one
        long __assignedId = collect313311(cursor, entity.getId(),
                3, __id1, key, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0L, 0, 0);
        // Setting the id back means a new entity, sent with id 0, now carries the store's id, so a
        // later put of it updates that row instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<ApprovalCount> {
        @Override
        public Cursor<ApprovalCount> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ApprovalCountCursor(tx, cursor, boxStore);
        }
    }
}
