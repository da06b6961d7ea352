/*
 * Describes the RemoteKeys entity to the ObjectBox store: its name, model id 47, cursor factory,
 * id getter and six Property columns, with no relations. The getters at the bottom return these
 * statics, and RemoteKeysCursor reads each column's .id from here when writing.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RemoteKeys_ implements EntityInfo<RemoteKeys> {

  // @formatter:off
  public static final String __DB_NAME = "RemoteKeys";

  public static final int __ENTITY_ID = 47;

  public static final String __ENTITY_NAME = "RemoteKeys";

  public static final Class<RemoteKeys> __ENTITY_CLASS = RemoteKeys.class;

  public static final CursorFactory<RemoteKeys> __CURSOR_FACTORY = new RemoteKeysCursor.Factory();


  @Internal
  static final RemoteKeysIdGetter __ID_GETTER = new RemoteKeysIdGetter();

  /**
   * Must stay above the Property fields, because static fields initialize in textual order and
   * each Property constructor takes __INSTANCE.
   */
  public final static RemoteKeys_ __INSTANCE = new RemoteKeys_();

  public final static Property<RemoteKeys> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<RemoteKeys> key =
      new Property<>(__INSTANCE, 1, 2, String.class, "key");

  public final static Property<RemoteKeys> corpName =
      new Property<>(__INSTANCE, 2, 3, String.class, "corpName");

  public final static Property<RemoteKeys> loggedInUserId =
      new Property<>(__INSTANCE, 3, 4, long.class, "loggedInUserId");

  /**
   * Typed Integer.class, so prevKey and nextKey may be null; RemoteKeysCursor checks for null
   * before unboxing.
   */
  public final static Property<RemoteKeys> prevKey =
      new Property<>(__INSTANCE, 4, 5, Integer.class, "prevKey");

  public final static Property<RemoteKeys> nextKey =
      new Property<>(__INSTANCE, 5, 6, Integer.class, "nextKey");

  /**
   * Kept in ordinal order, since each ordinal names its index here.
   */
  public final static Property<RemoteKeys>[] __ALL_PROPERTIES = new Property[]{
      id,
      key,
      corpName,
      loggedInUserId,
      prevKey,
      nextKey
  };

  public final static Property<RemoteKeys> __ID_PROPERTY = id;

  /**
   * The unchecked warning comes from __ALL_PROPERTIES being a raw Property array, since Java
   * cannot create a generic array.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Property<RemoteKeys>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<RemoteKeys> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<RemoteKeys> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<RemoteKeys> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<RemoteKeys> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }



  /**
   * Reads the key through getId; a single instance is shared as __ID_GETTER and is used by
   * RemoteKeysCursor.getId.
   */
  @Internal
  public static final class RemoteKeysIdGetter implements IdGetter<RemoteKeys> {
    @Override
    public long getId(RemoteKeys entity) {
      return entity.getId();
    }
  }

}
