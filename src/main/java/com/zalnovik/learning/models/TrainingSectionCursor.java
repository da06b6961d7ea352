/*
 * Writes TrainingSection objects into ObjectBox. put reads five strings, the training type, the
 * transcript status id and the depth. It sends them in two calls on one native cursor: four
 * strings open the object, and the completing call carries parentId, the type converted to a long,
 * trainingStatusID and depth. The completing call returns the id, which put sets on the entity.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "TrainingSection". Do not create instances of this directly; use
 * {@link TrainingSection_#__CURSOR_FACTORY}.
 */
public final class TrainingSectionCursor extends Cursor<TrainingSection> {

    @Internal
    public static final class Factory implements CursorFactory<TrainingSection> {
        @Override
        public Cursor<TrainingSection> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrainingSectionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TrainingSection_.TrainingSectionIdGetter ID_GETTER = TrainingSection_.__ID_GETTER;

    /**
     * The type converter is per cursor and is used only when the type is non-null.
     */
    private final TrainingType.TrainingTypeConverter typeConverter = new TrainingType.TrainingTypeConverter();

    /**
     * These ids are read from TrainingSection_ when the class loads; put pairs each of them with
     * its value.
     */
    private static final int __ID_loId = TrainingSection_.loId.id;
    private static final int __ID_key = TrainingSection_.key.id;
    private static final int __ID_type = TrainingSection_.type.id;
    private static final int __ID_title = TrainingSection_.title.id;
    private static final int __ID_trainingStatusID = TrainingSection_.trainingStatusID.id;
    private static final int __ID_status = TrainingSection_.status.id;
    private static final int __ID_depth = TrainingSection_.depth.id;
    private static final int __ID_parentId = TrainingSection_.parentId.id;

    public TrainingSectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingSection_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingSection entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrainingSection entity) {
        String loId = entity.getLoId();
        int __id1 = loId != null ? __ID_loId : 0;
        String key = entity.getKey();
        int __id2 = key != null ? __ID_key : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String status = entity.getStatus();
        int __id6 = status != null ? __ID_status : 0;
        String parentId = entity.getParentId();
        int __id8 = parentId != null ? __ID_parentId : 0;
        TrainingType type = entity.getType();
        // The Kotlin class defaults type to Section, but the null check still decides whether the
        // slot is used.
        int __id3 = type != null ? __ID_type : 0;
        Long trainingStatusID = entity.getTrainingStatusID();
        int __id5 = trainingStatusID != null ? __ID_trainingStatusID : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, loId, __id2, key, __id4, title, __id6, status);
        // parentId is the only string in this call, and the three other string slots are unused.
        // trainingStatusID is a Long that is unboxed only when present, so a section without a
        // status stores no value for it. depth is always written and is 0 unless set.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, parentId, 0, null, 0, null, 0, null,
                __id3, __id3 != 0 ? typeConverter.convertToDatabaseValue(type) : 0, __id5, __id5 != 0 ? trainingStatusID : 0,
                0, 0, __ID_depth, entity.getDepth(), 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back makes a later put of the same section update its row instead of
        // adding one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
