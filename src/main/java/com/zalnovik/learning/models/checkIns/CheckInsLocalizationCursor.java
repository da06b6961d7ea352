/*
 * Maps CheckInsLocalization objects to ObjectBox storage. The portal key is stored as a string.
 * The items map goes through ObjectBox's StringMapConverter into the byte-array slot, and both are
 * written in one collect call. The returned id is set back on the entity.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.StringMapConverter;
import io.objectbox.internal.CursorFactory;

import java.util.Map;

/**
 * ObjectBox Cursor class for {@link CheckInsLocalization}. Used for object IO.
 */
@SuppressWarnings("unused")
public final class CheckInsLocalizationCursor extends Cursor<CheckInsLocalization> {
  private static final CheckInsLocalization_.CheckInsLocalizationIdGetter ID_GETTER = CheckInsLocalization_.__ID_GETTER;

  private static final int __ID_portalUserKey = CheckInsLocalization_.portalUserKey.id;
  private static final int __ID_items = CheckInsLocalization_.items.id;
  /**
   * StringMapConverter comes from ObjectBox; the meta class declares items as byte[], which
   * matches the converter's output.
   */
  private final StringMapConverter itemsConverter = new StringMapConverter();

  @Override
  public long getId(CheckInsLocalization object) {
    return ID_GETTER.getId(object);
  }

  @Override
  public long put(CheckInsLocalization entity) {
    String portalUserKey = entity.getPortalUserKey();
    int __portalUserKeyOffset = portalUserKey != null ? __ID_portalUserKey : 0;
    // Only a null map is skipped with offset 0; an empty map is still converted and stored.
    Map<String, String> items = entity.getItems();
    int __itemsOffset = items != null ? __ID_items : 0;

    // The portal key goes in the first string slot. The items map goes in the byte-array slot,
    // which is why the second and third string slots are passed as 0, null. Every numeric slot is
    // unused.
    long __assignedId = collect313311(cursor, entity.getObjectBoxID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __portalUserKeyOffset,
            portalUserKey,
            0, null,
            0, null,
  __itemsOffset, __itemsOffset != 0 ? itemsConverter.convertToDatabaseValue(items) : null,
  0, 0L,
  0, 0L,
  0, 0L,
  0, 0,
  0, 0,
  0, 0,
  0, 0.0f,
  0, 0.0);
    // Keeps the in-memory object tied to its stored row for later updates.
    entity.setObjectBoxID(__assignedId);
    return __assignedId;
  }

  public CheckInsLocalizationCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CheckInsLocalization_.__INSTANCE, boxStore);
  }

  /**
   * Reached through CheckInsLocalization_.__CURSOR_FACTORY.
   */
  @Internal
  public static final class Factory implements CursorFactory<CheckInsLocalization> {
    @Override
    public Cursor<CheckInsLocalization> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new CheckInsLocalizationCursor(tx, cursor, boxStore);
    }
  }
}
