/*
 * Writes RemoteKeys objects through a single collect call. put reads each field, pairs it with its
 * property id from RemoteKeys_, and writes the assigned id back. RemoteKeys_ declares no
 * relations, so nothing is attached or applied afterwards.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class RemoteKeysCursor extends Cursor<RemoteKeys> {

  private final static RemoteKeys_.RemoteKeysIdGetter ID_GETTER = RemoteKeys_.__ID_GETTER;

  private final static int __ID_key = RemoteKeys_.key.id;
  private final static int __ID_corpName = RemoteKeys_.corpName.id;
  private final static int __ID_loggedInUserId = RemoteKeys_.loggedInUserId.id;
  private final static int __ID_prevKey = RemoteKeys_.prevKey.id;
  private final static int __ID_nextKey = RemoteKeys_.nextKey.id;

  @Override
  public long getId(RemoteKeys entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(RemoteKeys entity) {
    String key = entity.getKey();
    int __id1 = key != null ? __ID_key : 0;
    String corpName = entity.getCorpName();
    int __id2 = corpName != null ? __ID_corpName : 0;
    Integer prevKey = entity.getPrevKey();
    // prevKey and nextKey are nullable Integers. A null gives slot id 0 and value 0, so the
    // unboxing in the call below only runs when a value is present; a null prevKey therefore
    // writes nothing rather than 0.
    int __id5 = prevKey != null ? __ID_prevKey : 0;
    Integer nextKey = entity.getNextKey();
    int __id6 = nextKey != null ? __ID_nextKey : 0;

    // Flag 3 combines the opening 1 and closing 2 used by ObserveePersonCursor, so the put
    // finishes in one call; an entity id of 0 asks the store for a new id.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, key, __id2, corpName, 0, null, 0, null, __ID_loggedInUserId, entity.getLoggedInUserId(), __id5, __id5 != 0 ? prevKey.intValue() : 0, __id6, __id6 != 0 ? nextKey.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);

    return __assignedId;
  }


  public RemoteKeysCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
    super(tx, cursor, RemoteKeys_.__INSTANCE, boxStoreForEntities);
  }

  @Internal
  public static final class Factory implements CursorFactory<RemoteKeys> {
    @Override
    public Cursor<RemoteKeys> createCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
      return new RemoteKeysCursor(tx, cursor, boxStoreForEntities);
    }
  }
}
