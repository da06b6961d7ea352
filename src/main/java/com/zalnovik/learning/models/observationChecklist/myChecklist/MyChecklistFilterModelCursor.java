/*
 * Writes MyChecklistFilterModel objects into an ObjectBox store for a Box. put reads each field,
 * pairs it with the property id from MyChecklistFilterModel_, and sends everything to the native
 * cursor in one call. It then writes the returned id back onto the entity. Factory is how the
 * metadata class lets the store build this cursor for a transaction.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "MyChecklistFilterModel".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class MyChecklistFilterModelCursor extends Cursor<MyChecklistFilterModel> {
    private final static MyChecklistFilterModel_.MyChecklistFilterModelIdGetter ID_GETTER = MyChecklistFilterModel_.__ID_GETTER;

    /**
     * Property ids are read once from the metadata class, so they always follow its numbering; put
     * uses them as the keys of its id/value pairs.
     */
    private final static int __ID_key = MyChecklistFilterModel_.key.id;
    private final static int __ID_sortOrder = MyChecklistFilterModel_.sortOrder.id;
    private final static int __ID_sortBy = MyChecklistFilterModel_.sortBy.id;
    private final static int __ID_showCompleted = MyChecklistFilterModel_.showCompleted.id;

    @Override
    public long getId(MyChecklistFilterModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(MyChecklistFilterModel entity) {
        String key = entity.getKey();
        // A null string gets id 0, which turns its pair into an unused slot, so the property is
        // skipped rather than written as an empty value.
        int __id1 = key != null ? __ID_key : 0;
        String sortOrder = entity.getSortOrder();
        int __id2 = sortOrder != null ? __ID_sortOrder : 0;
        String sortBy = entity.getSortBy();
        int __id3 = sortBy != null ? __ID_sortBy : 0;

        // One call carries the whole object, so it is flagged both first and complete. Pairs run
        // as three strings, an unused byte-array slot, then long, int, float and double slots, and
        // the boolean goes in as 1 or 0. An entity id of 0 asks the store for a new id.
        long id = collect313311(cursor, entity.getId(),
        	    PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, key, __id2, sortOrder, __id3, sortBy, 0, null,
        	    __ID_showCompleted, entity.getShowCompleted()? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update it instead of inserting
        // a copy.
        entity.setId(id);
        return id;
    }

    public MyChecklistFilterModelCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, MyChecklistFilterModel_.__INSTANCE, boxStoreForEntities);
    }

    @Internal
    public static final class Factory implements CursorFactory<MyChecklistFilterModel> {
        @Override
        public Cursor<MyChecklistFilterModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MyChecklistFilterModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
