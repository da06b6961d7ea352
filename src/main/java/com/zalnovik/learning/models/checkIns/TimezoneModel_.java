/*
 * Holds the metadata ObjectBox uses for the TimezoneModel entity: its names, model entity ID,
 * cursor factory, ID getter and six stored properties. All of them are static constants built
 * around one __INSTANCE, and the EntityInfo methods return them unchanged. TimezoneModelCursor
 * reads the id field of these Property objects to label the values it writes.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TimezoneModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TimezoneModel_ implements EntityInfo<TimezoneModel> {

  public static final String __DB_NAME = "TimezoneModel";

  public static final int __ENTITY_ID = 72;

  public static final String __ENTITY_NAME = "TimezoneModel";

  public static final Class<TimezoneModel> __ENTITY_CLASS = TimezoneModel.class;

  public static final CursorFactory<TimezoneModel> __CURSOR_FACTORY = new TimezoneModelCursor.Factory();

  @Internal
  static final TimezoneModelIdGetter __ID_GETTER = new TimezoneModelIdGetter();

  /**
   * Declared before the properties that take it as their entity. Static fields initialize in
   * order, so moving it below them would leave those properties with a null entity.
   */
  public static final TimezoneModel_ __INSTANCE = new TimezoneModel_();

  /**
   * The true flag marks this as the ID property, which __ID_PROPERTY repeats. It is stored as a
   * long and stays 0 until the object has been put.
   */
  public static final Property<TimezoneModel> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

  public static final Property<TimezoneModel> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

  public static final Property<TimezoneModel> uniqueKey = new Property<>(__INSTANCE, 2, 3, String.class, "uniqueKey");

  public static final Property<TimezoneModel> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

  /**
   * A separate int field named id, distinct from objectBoxId. The cursor writes it on every put,
   * because a primitive cannot be null.
   */
  public static final Property<TimezoneModel> id = new Property<>(__INSTANCE, 4, 5, int.class, "id");

  public static final Property<TimezoneModel> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");

  /**
   * Lists the properties by position 0 to 5, matching their second constructor argument.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TimezoneModel>[] __ALL_PROPERTIES = new Property[]{
      objectBoxId,
      portalUserKey,
      uniqueKey,
      description,
      id,
      name
  };

  public static final Property<TimezoneModel> __ID_PROPERTY = objectBoxId;

  @Override
  public Property<TimezoneModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TimezoneModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TimezoneModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TimezoneModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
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
  public Class<TimezoneModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Internal
  public static final class TimezoneModelIdGetter implements IdGetter<TimezoneModel> {
    @Override
    public long getId(TimezoneModel object) {
      return object.getObjectBoxId();
    }
  }
}
