/*
 * Holds the ObjectBox metadata for CheckInsLocalization: its names, model id, cursor factory, id
 * getter, and the objectBoxID, portalUserKey and items properties. The cursor takes property ids
 * from these constants. Queries use the constants to refer to fields. __INSTANCE precedes the
 * properties because each is built with it.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.StringMapConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Map;

/**
 * ObjectBox meta info class to e.g. reference properties for queries.
 */
public final class CheckInsLocalization_ implements EntityInfo<CheckInsLocalization> {

  public static final String __ENTITY_NAME = "CheckInsLocalization";

  public static final String __DB_NAME = "CheckInsLocalization";

  /**
   * Model id returned by getEntityId.
   */
  public static final int __ENTITY_ID = 53;

  public static final Class<CheckInsLocalization> __ENTITY_CLASS = CheckInsLocalization.class;

  public static final CursorFactory<CheckInsLocalization> __CURSOR_FACTORY = new CheckInsLocalizationCursor.Factory();

  @Internal
  static final CheckInsLocalizationIdGetter __ID_GETTER = new CheckInsLocalizationIdGetter();

  /**
   * Must stay above the Property fields; in Java static initialization order they would otherwise
   * receive null.
   */
  public static final CheckInsLocalization_ __INSTANCE = new CheckInsLocalization_();

  public static final Property<CheckInsLocalization> objectBoxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxID", true, "objectBoxID");

  /**
   * Ordinal 1, property id 4; the cursor's put uses the id.
   */
  public static final Property<CheckInsLocalization> portalUserKey = new Property<>(__INSTANCE, 1, 4, String.class, "portalUserKey");

  /**
   * Stored as byte[] through StringMapConverter while the entity field is a Map, so the query side
   * sees bytes, not map entries.
   */
  public static final Property<CheckInsLocalization> items = new Property<>(__INSTANCE, 2, 2, byte[].class, "items", false, "items", StringMapConverter.class, Map.class);

  /**
   * Ordered by ordinal 0 to 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CheckInsLocalization>[] __ALL_PROPERTIES = new Property[]{
      objectBoxID,
      portalUserKey,
      items
  };

  public static final Property<CheckInsLocalization> __ID_PROPERTY = objectBoxID;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<CheckInsLocalization> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public CursorFactory<CheckInsLocalization> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<CheckInsLocalization> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<CheckInsLocalization> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<CheckInsLocalization>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Returns objectBoxID, which put sets after each write.
   */
  @Internal
  public static final class CheckInsLocalizationIdGetter implements IdGetter<CheckInsLocalization> {
    @Override
    public long getId(CheckInsLocalization object) {
      return object.getObjectBoxID();
    }
  }
}
