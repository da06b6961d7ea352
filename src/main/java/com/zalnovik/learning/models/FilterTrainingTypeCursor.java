/*
 * Writes FilterTrainingType objects with one native collect call per put, then copies the assigned
 * id back onto the entity.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "FilterTrainingType".
 */
public final class FilterTrainingTypeCursor extends Cursor<FilterTrainingType> {

@Internal
public static final class Factory implements CursorFactory<FilterTrainingType> {
    @Override
    public Cursor<FilterTrainingType> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        return new FilterTrainingTypeCursor(tx, cursor, boxStoreForEntities);
    }
}

private static final FilterTrainingType_.FilterTrainingTypeIdGetter ID_GETTER = FilterTrainingType_.__ID_GETTER;

private static final int __ID_label = FilterTrainingType_.label.id;
private static final int __ID_typeId = FilterTrainingType_.typeId.id;


@Override
public long getId(FilterTrainingType entity) {
    return ID_GETTER.getId(entity);
}

/**
 * Puts an object into its box.
 *
 * @return The ID of the object within its box.
 */
@Override
public long put(FilterTrainingType entity) {
    String label = entity.getLabel();
    // A null label gives property id 0, which leaves that slot unset.
    int __id1 = label != null ? __ID_label : 0;

    // Both flags make this single call open and complete the put. The label goes in the first
    // string slot and typeId in the first long slot, and every other slot is passed as 0.
    long __id2 = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, label, 0, null, 0, null, 0, null, __ID_typeId, entity.getTypeId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back means that an object put with id 0 now carries the id the store
    // assigned.
    entity.setId(__id2);

    return __id2;
}

public FilterTrainingTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, FilterTrainingType_.__INSTANCE, boxStore);
}

}
