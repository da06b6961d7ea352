/*
 * Describes the RecentlySearched entity to the ObjectBox store: its name, entity id 43, a
 * descriptor for each of its two properties, and the factory and ID getter the store uses to open
 * cursors and read keys. RecentlySearchedCursor takes its ID getter and the searchText property id
 * from these static fields. The interface methods below hand back the same static objects on every
 * call.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties info for {@link RecentlySearched}.
 * <p>
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class RecentlySearched_ implements EntityInfo<RecentlySearched> {

  public static final String __ENTITY_NAME = "RecentlySearched";

  public static final String __DB_NAME = "RecentlySearched";

  public static final int __ENTITY_ID = 43;

  public static final Class<RecentlySearched> __ENTITY_CLASS = RecentlySearched.class;

  public static final CursorFactory<RecentlySearched> __CURSOR_FACTORY = new RecentlySearchedCursor.Factory();

  @Internal
  static final RecentlySearchedIdGetter __ID_GETTER = new RecentlySearchedIdGetter();

  /**
   * __INSTANCE must be initialised before the Property fields below, because each passes it to its
   * constructor and static fields initialise in textual order; declared any lower, they would
   * receive null.
   */
  public static final RecentlySearched_ __INSTANCE = new RecentlySearched_();

  /**
   * Ordinal 0 and property id 1; the true argument marks this as the primary key, which
   * __ID_PROPERTY also names and the ID getter reads through getId().
   */
  public static final Property<RecentlySearched> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<RecentlySearched> searchText = new Property<>(__INSTANCE, 1, 2, String.class, "searchText");

  @SuppressWarnings("unchecked")
  public static final Property<RecentlySearched>[] __ALL_PROPERTIES = new Property[]{
      id,
      searchText
  };

  public static final Property<RecentlySearched> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<RecentlySearched>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<RecentlySearched> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<RecentlySearched> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<RecentlySearched> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<RecentlySearched> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class RecentlySearchedIdGetter implements IdGetter<RecentlySearched> {
    @Override
    public long getId(RecentlySearched object) {
      return object.getId();
    }
  }

}
