/*
 * Writes CurriculumItemsList objects into ObjectBox. The Factory makes one cursor per transaction
 * handle. put reads the three properties through the entity's getters, turns the two object-valued
 * ones into strings with this cursor's converters, and hands everything to one native collect
 * call.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.CurriculumMetaDataConverter;
import com.zalnovik.learning.converters.TrainingIdListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "CurriculumItemsList". Do not create instances of this
 * directly; use {@link CurriculumItemsList_#__CURSOR_FACTORY}.
 */
public final class CurriculumItemsListCursor extends Cursor<CurriculumItemsList> {

    @Internal
    public static final class Factory implements CursorFactory<CurriculumItemsList> {
        @Override
        public Cursor<CurriculumItemsList> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CurriculumItemsListCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CurriculumItemsList_.CurriculumItemsListIdGetter ID_GETTER = CurriculumItemsList_.__ID_GETTER;

    /**
     * The converters are per-cursor instances rather than static ones, and in this class they are
     * called only from put.
     */
    private final CurriculumMetaDataConverter curriculumEventMetaDataConverter = new CurriculumMetaDataConverter();
    private final TrainingIdListConverter trainingIdListConverter = new TrainingIdListConverter();

    private static final int __ID_key = CurriculumItemsList_.key.id;
    private static final int __ID_curriculumEventMetaData = CurriculumItemsList_.curriculumEventMetaData.id;
    private static final int __ID_trainingIdList = CurriculumItemsList_.trainingIdList.id;

    public CurriculumItemsListCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CurriculumItemsList_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CurriculumItemsList entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box; a property id of 0 leaves a slot unused, so null values are
     * not written.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(CurriculumItemsList entity) {
        String key = entity.getKey();
        // A property id of 0 marks a slot as absent, so a null key, metadata or id list is left
        // out of the record instead of being written as null. Each converter runs only when its
        // value is non-null.
        int __id1 = key != null ? __ID_key : 0;
        CurriculumEventMetaData curriculumEventMetaData = entity.getCurriculumEventMetaData();
        int __id2 = curriculumEventMetaData != null ? __ID_curriculumEventMetaData : 0;
        TrainingIdList trainingIdList = entity.getTrainingIdList();
        int __id3 = trainingIdList != null ? __ID_trainingIdList : 0;

        // FIRST together with COMPLETE writes the whole object in this single call. The three
        // string slots carry the key and the two converted strings, and every other slot gets
        // property id 0, so nothing else is written.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, __id2, __id2 != 0 ? curriculumEventMetaDataConverter.convertToDatabaseValue(curriculumEventMetaData) : null,
                __id3, __id3 != 0 ? trainingIdListConverter.convertToDatabaseValue(trainingIdList) : null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // An id of 0 on entry asks the store for a new id; writing the assigned id back makes the
        // next put of the same object update that record.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
