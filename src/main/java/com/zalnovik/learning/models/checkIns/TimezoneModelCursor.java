/*
 * Writes TimezoneModel objects through an ObjectBox cursor in two native calls. The first carries
 * the four string fields, and the second completes the put with the int id and returns the
 * assigned ObjectBox ID. The static property IDs are copied from TimezoneModel_, and the Factory
 * lets TimezoneModel_ hand out instances of this cursor.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TimezoneModel".
 */
public final class TimezoneModelCursor extends Cursor<TimezoneModel> {
  private final static TimezoneModel_.TimezoneModelIdGetter ID_GETTER = TimezoneModel_.__ID_GETTER;

  private final static int __ID_portalUserKey = TimezoneModel_.portalUserKey.id;
  private final static int __ID_uniqueKey = TimezoneModel_.uniqueKey.id;
  private final static int __ID_description = TimezoneModel_.description.id;
  private final static int __ID_id = TimezoneModel_.id.id;
  private final static int __ID_name = TimezoneModel_.name.id;

  public TimezoneModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TimezoneModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(TimezoneModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(TimezoneModel entity) {
    String portalUserKey = entity.getPortalUserKey();
    // A null string gets property ID 0, which leaves its slot unused so nothing is stored for that
    // field. The same holds for the three strings below.
    int __id2 = portalUserKey != null ? __ID_portalUserKey : 0;
    String uniqueKey = entity.getUniqueKey();
    int __id3 = uniqueKey != null ? __ID_uniqueKey : 0;
    String description = entity.getDescription();
    int __id4 = description != null ? __ID_description : 0;
    String name = entity.getName();
    int __id5 = name != null ? __ID_name : 0;

    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, portalUserKey, __id3, uniqueKey, __id4, description, __id5, name);

    // The int id is always written, widened into a long slot. An objectBoxId of 0 makes the store
    // assign a new ID, for example 5. That ID is written back to the entity so a later put updates
    // the same row.
    long __assignedObjectboxId = collect004000(cursor, entity.getObjectBoxId(), PUT_FLAG_COMPLETE, __ID_id, entity.getId(), 0, 0, 0, 0, 0, 0);
    entity.setObjectBoxId(__assignedObjectboxId);

    return __assignedObjectboxId;
  }

  @Internal
  public static final class Factory implements CursorFactory<TimezoneModel> {
    @Override
    public Cursor<TimezoneModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TimezoneModelCursor(tx, cursor, boxStore);
    }
  }
}
