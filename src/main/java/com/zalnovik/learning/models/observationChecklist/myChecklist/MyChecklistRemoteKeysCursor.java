/*
 * Writes MyChecklistRemoteKeys objects into the store; besides the id they hold two strings, a
 * long and two nullable Integers. put gathers the fields, maps each null one to an unused slot,
 * and sends everything to the native cursor in one call flagged first and complete. It then stores
 * the returned id on the entity. Property ids come from MyChecklistRemoteKeys_, and Factory lets
 * that class create this cursor for a transaction.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "MyChecklistRemoteKeys".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class MyChecklistRemoteKeysCursor extends Cursor<MyChecklistRemoteKeys> {
    private final static MyChecklistRemoteKeys_.MyChecklistRemoteKeysIdGetter ID_GETTER = MyChecklistRemoteKeys_.__ID_GETTER;

    private final static int __ID_key = MyChecklistRemoteKeys_.key.id;
    private final static int __ID_corpName = MyChecklistRemoteKeys_.corpName.id;
    private final static int __ID_loggedInUserId = MyChecklistRemoteKeys_.loggedInUserId.id;
    private final static int __ID_prevKey = MyChecklistRemoteKeys_.prevKey.id;
    private final static int __ID_nextKey = MyChecklistRemoteKeys_.nextKey.id;

    @Override
    public long getId(MyChecklistRemoteKeys entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(MyChecklistRemoteKeys entity) {
        String key = entity.getKey();
        // A null string yields id 0, so its pair is skipped and the property is left unset.
        int __id1 = key != null ? __ID_key : 0;
        String corpName = entity.getCorpName();
        int __id2 = corpName != null ? __ID_corpName : 0;
        Integer prevKey = entity.getPrevKey();
        // Integer fields follow the same null rule: a null prevKey or nextKey yields id 0, so
        // nothing is written for it.
        int __id5 = prevKey != null ? __ID_prevKey : 0;
        Integer nextKey = entity.getNextKey();
        int __id6 = nextKey != null ? __ID_nextKey : 0;

        // loggedInUserId is a primitive long, so it is always written under its own id. The
        // Integer keys go in the second and third long slots. Because the conditional's type is
        // int, unboxing runs only when the id is non-zero, so a null key sends 0 and never throws.
        // Example: prevKey null and nextKey 3 send (0, 0) and (nextKey's id, 3).
        long id = collect313311(cursor, entity.getId(),
        	    PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, key, __id2, corpName, 0, null, 0, null,
        	    __ID_loggedInUserId, entity.getLoggedInUserId(),
        	    __id5, __id5 != 0 ? prevKey : 0, __id6, __id6 != 0 ? nextKey : 0,
        	    0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned id replaces the entity's id, so a new object sent with id 0 can be updated
        // by later puts.
        entity.setId(id);
        return id;
    }

    public MyChecklistRemoteKeysCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, MyChecklistRemoteKeys_.__INSTANCE, boxStoreForEntities);
    }

    @Internal
    public static final class Factory implements CursorFactory<MyChecklistRemoteKeys> {
        @Override
        public Cursor<MyChecklistRemoteKeys> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MyChecklistRemoteKeysCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
