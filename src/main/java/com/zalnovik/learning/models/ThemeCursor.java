package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Theme}. Do not create instances of this directly; instead, use
 * {@link Theme_#__CURSOR_FACTORY} for opening cursors.
 * <p>
 * {@link Theme_#__ID_GETTER} is used to read the ID of the entity object.
 */
@SuppressWarnings("unused")
public final class ThemeCursor extends Cursor<Theme> {
  @Internal
  public static final class Factory implements CursorFactory<Theme> {
    @Override
    public Cursor<Theme> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ThemeCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
  private static final Theme_.ThemeIdGetter ID_GETTER = Theme_.__ID_GETTER;

  private static final int __ID_key = Theme_.key.id;
  private static final int __ID_corpColor1 = Theme_.corpColor1.id;
  private static final int __ID_logoImageUrl = Theme_.logoImageUrl.id;
  /**
   * OuId is a primitive int, so unlike the strings it has no null check and is always written,
   * including when it is 0.
   */
  private static final int __ID_OuId = Theme_.OuId.id;

  @Override
  public long getId(Theme entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(Theme entity) {
    String key = entity.getKey();
    // Each null string is paired with id 0 so its slot is skipped; non-null strings go with their
    // property id.
    int __id1 = key != null ? __ID_key : 0;
    String corpColor1 = entity.getCorpColor1();
    int __id2 = corpColor1 != null ? __ID_corpColor1 : 0;
    String logoImageUrl = entity.getLogoImageUrl();
    int __id3 = logoImageUrl != null ? __ID_logoImageUrl : 0;

    // flags 3: first and complete put in a single call
    long __assignedId = collect313311(cursor, entity.getObjectboxID(),
        3, __id1, key, __id2, corpColor1, __id3, logoImageUrl, 0, null,
        __ID_OuId, entity.getOuId(),
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0);
    // Writing the returned id back lets a later put of this object update the existing object.
    entity.setObjectboxID(__assignedId);
    return __assignedId;
  }

  public ThemeCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Theme_.__INSTANCE, boxStore);
  }
}
