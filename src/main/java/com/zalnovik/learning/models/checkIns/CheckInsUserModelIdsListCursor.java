/*
 * Writes a CheckInsUserModelIdsList entity to ObjectBox. It has only three stored fields
 * (portalUserKey, uniqueKey, type) and a to-many users relation. The fields fit in one collect
 * call, which then stores the returned id on the entity and applies pending changes to users.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CheckInsUserModelIdsListCursor extends Cursor<CheckInsUserModelIdsList> {
  private static final CheckInsUserModelIdsList_.CheckInsUserModelIdsListIdGetter ID_GETTER = CheckInsUserModelIdsList_.__ID_GETTER;

  private static final int __ID_portalUserKey = CheckInsUserModelIdsList_.portalUserKey.id;
  private static final int __ID_uniqueKey = CheckInsUserModelIdsList_.uniqueKey.id;
  private static final int __ID_type = CheckInsUserModelIdsList_.type.id;

  /**
   * Turns UserType into an Integer for storage. It is only called on non-null values.
   */
  private final UserTypeConverter typeConverter = new UserTypeConverter();

  public CheckInsUserModelIdsListCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInsUserModelIdsList_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(CheckInsUserModelIdsList entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * A single call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE because every field fits in
   * its slots. Two strings go first, and the converted type goes in the first long slot.
   */
  @Override
  public long put(CheckInsUserModelIdsList entity) {
    String portalUserKey = entity.getPortalUserKey();
    int __id1 = portalUserKey != null ? __ID_portalUserKey : 0;
    String uniqueKey = entity.getUniqueKey();
    int __id2 = uniqueKey != null ? __ID_uniqueKey : 0;
    UserType type = entity.getType();
    int __id3 = type != null ? __ID_type : 0;
    // A null type gives id 0, so type is not stored and the 0 beside it is ignored.
    Integer typeDb = __id3 != 0 ? typeConverter.convertToDatabaseValue(type) : null;
    long __assignedId = collect313311(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE | PUT_FLAG_FIRST,
        __id1, portalUserKey, __id2, uniqueKey, 0, null,
        0, null, __id3, __id3 != 0 ? typeDb : 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0);
    entity.setObjectBoxId(__assignedId);
    // The store is attached and the id is set before checkApplyToManyToDb, so links in users are
    // written against this record's id.
    attachEntity(entity);
    checkApplyToManyToDb(entity.users, CheckInsUserModel.class);
    return __assignedId;
  }

  private void attachEntity(CheckInsUserModelIdsList entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Internal
  public static final class Factory implements CursorFactory<CheckInsUserModelIdsList> {
    @Override
    public Cursor<CheckInsUserModelIdsList> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new CheckInsUserModelIdsListCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
