/*
 * Writes CurriculumCompletionProgressBean objects through a native cursor handle. put gathers the
 * key string and the progress percentage into one collect call, and the id that call returns is
 * written back onto the entity. The id getter and property ids come from
 * CurriculumCompletionProgressBean_, whose factory builds this cursor for each transaction.
 */
package com.zalnovik.learning.models.curriculumCompletionProgress;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link CurriculumCompletionProgressBean}. Implemented by ObjectBox.
 */
public final class CurriculumCompletionProgressBeanCursor extends Cursor<CurriculumCompletionProgressBean> {
    @Override
    public long getId(CurriculumCompletionProgressBean entity) {
        return ID_GETTER.getId(entity);
    }

    // Flag and put are special for entities with IDs to set the new ID on the entity object.
    /**
     * Internal use only.
     */
    @Override
    public long put(CurriculumCompletionProgressBean entity) {
        String key = entity.getKey();
        // A null key is paired with property id 0, so its slot is left empty instead of being
        // written.
        int __id1 = key != null ? __ID_key : 0;

        // One call carries the whole entity, so flag 3 marks it as both the first and the final
        // part of the put. The key sits in the first string slot and progressPercentage in the
        // float slot, and every other slot is zeroed.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, key, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __ID_progressPercentage, entity.getProgressPercentage(), 0, 0.0);
        // The returned id is written back so that a later put of the same object updates this row
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<CurriculumCompletionProgressBean> {
        @Override
        public Cursor<CurriculumCompletionProgressBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CurriculumCompletionProgressBeanCursor(tx, cursor, boxStore);
        }
    }

    private final static CurriculumCompletionProgressBean_.CurriculumCompletionProgressBeanIdGetter ID_GETTER = CurriculumCompletionProgressBean_.__ID_GETTER;

    private final static int __ID_key = CurriculumCompletionProgressBean_.key.id;
    private final static int __ID_progressPercentage = CurriculumCompletionProgressBean_.progressPercentage.id;

    public CurriculumCompletionProgressBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CurriculumCompletionProgressBean_.__INSTANCE, boxStore);
    }
}
