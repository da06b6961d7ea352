/*
 * Writes TranscriptInfo objects through a native ObjectBox cursor. Factory is what the store calls
 * to open a cursor inside a transaction. put sends the entity's id and its one int property in a
 * single collect call, then stores the id the database returns back on the entity.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "TranscriptInfo".
 */
public final class TranscriptInfoCursor extends Cursor<TranscriptInfo> {
    private final static TranscriptInfo_.TranscriptInfoIdGetter ID_GETTER = TranscriptInfo_.__ID_GETTER;

    /**
     * The model property id of occurrence (5), read once so that put can name the column it
     * writes.
     */
    private final static int __ID_occurrence = TranscriptInfo_.occurrence.id;

    @Internal
    public static final class Factory implements CursorFactory<TranscriptInfo> {
        @Override
        public Cursor<TranscriptInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TranscriptInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Override
    public long getId(TranscriptInfo entity) {
        return ID_GETTER.getId(entity);
    }

    public TranscriptInfoCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, TranscriptInfo_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long put(TranscriptInfo entity) {
        // An id of 0 asks the store to assign a new id; any other value overwrites the object with
        // that id.
        long entityId = entity.getId();
        int occurrence = entity.getOccurrence();

        // Both flags are set because this single call carries every value. The first slot pairs
        // the occurrence id with its value, and the zero pairs fill unused slots.
        long newId = collect004000(this.cursor, entityId, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_occurrence, occurrence, 0, 0, 0, 0, 0, 0);

        // Stores the assigned id on the entity, so a new object is not inserted again when it is
        // saved once more.
        entity.setId(newId);

        return newId;
    }
}
