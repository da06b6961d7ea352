package com.zalnovik.learning.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link RecentlySearched}. Do not create instances of this directly; instead, use
 * {@link RecentlySearched_#__CURSOR_FACTORY} for opening cursors.
 * <p>
 * {@link RecentlySearched_#__ID_GETTER} is used to read the ID of the entity object.
 */
@SuppressWarnings("unused")
public final class RecentlySearchedCursor extends Cursor<RecentlySearched> {
  @Internal
  public static final class Factory implements CursorFactory<RecentlySearched> {
    @Override
    public Cursor<RecentlySearched> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new RecentlySearchedCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
  /**
   * The getter is copied into a static field so each getId call avoids a lookup through
   * RecentlySearched_.
   */
  private static final RecentlySearched_.RecentlySearchedIdGetter ID_GETTER = RecentlySearched_.__ID_GETTER;

  private static final int __ID_searchText = RecentlySearched_.searchText.id;

  @Override
  public long getId(RecentlySearched entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public long put(RecentlySearched entity) {
    String searchText = entity.getSearchText();
    // A null searchText is sent with property id 0, which leaves that slot unused, so nothing is
    // written for it.
    int __id1 = searchText != null ? __ID_searchText : 0;

    // flags 3: first and complete put in a single call
    long __assignedId = collect313311(cursor, entity.getId(),
        3, __id1, searchText, 0, null, 0, null, 0, null,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0L, 0, 0);
    // Writing the returned id back means a new entity now carries its assigned id, so putting it
    // again updates the same object instead of adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public RecentlySearchedCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RecentlySearched_.__INSTANCE, boxStore);
  }
}
