/*
 * Holds the Theme entity's ObjectBox metadata: its name, entity id 21, descriptors for five
 * properties, and the cursor factory and ID getter the store uses. ThemeCursor reads its property
 * ids and its ID getter from these fields.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties info for {@link Theme}.
 * <p>
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class Theme_ implements EntityInfo<Theme> {

  public static final String __ENTITY_NAME = "Theme";

  public static final String __DB_NAME = "Theme";

  public static final int __ENTITY_ID = 21;

  public static final Class<Theme> __ENTITY_CLASS = Theme.class;

  public static final CursorFactory<Theme> __CURSOR_FACTORY = new ThemeCursor.Factory();

  @Internal
  static final ThemeIdGetter __ID_GETTER = new ThemeIdGetter();

  /**
   * Must come before the Property fields, which pass it to their constructors during static
   * initialisation.
   */
  public static final Theme_ __INSTANCE = new Theme_();

  /**
   * Ordinal 0 but property id 5. Ordinals follow declaration order from 0 to 4 while the ids do
   * not, so corpColor1, at ordinal 3, is written under id 1.
   */
  public static final Property<Theme> objectboxID = new Property<>(__INSTANCE, 0, 5, long.class, "objectboxID", true, "objectboxID");

  public static final Property<Theme> key = new Property<>(__INSTANCE, 1, 4, String.class, "key");

  /**
   * OuId is the one int property; key, corpColor1 and logoImageUrl are strings.
   */
  public static final Property<Theme> OuId = new Property<>(__INSTANCE, 2, 6, int.class, "OuId");

  public static final Property<Theme> corpColor1 = new Property<>(__INSTANCE, 3, 1, String.class, "corpColor1");

  public static final Property<Theme> logoImageUrl = new Property<>(__INSTANCE, 4, 2, String.class, "logoImageUrl");

  @SuppressWarnings("unchecked")
  public static final Property<Theme>[] __ALL_PROPERTIES = new Property[]{
      objectboxID,
      key,
      OuId,
      corpColor1,
      logoImageUrl
  };

  public static final Property<Theme> __ID_PROPERTY = objectboxID;

  @SuppressWarnings("unchecked")
  @Override
  public Property<Theme>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Theme> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Theme> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Theme> getCursorFactory() {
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
  public Class<Theme> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class ThemeIdGetter implements IdGetter<Theme> {
    @Override
    public long getId(Theme object) {
      // Reads the key from getObjectboxID(), the field ThemeCursor.put sets to the assigned id.
      return object.getObjectboxID();
    }
  }

}
