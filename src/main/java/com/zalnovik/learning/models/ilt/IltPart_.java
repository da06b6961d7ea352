/*
 * Describes the IltPart entity to the ObjectBox store: its name, numeric entity id, class, the
 * cursor factory that reads and writes it, and one Property per stored field that queries can
 * reference. Every Property and the relation are built against the shared __INSTANCE, so
 * __INSTANCE has to be declared above them or they would receive null during static
 * initialization. The overridden getters only hand these static values to the library.
 */
package com.zalnovik.learning.models.ilt;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "IltPart". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IltPart_ implements EntityInfo<IltPart> {

  public static final String __ENTITY_NAME = "IltPart";

  public static final String __DB_NAME = "IltPart";

  public static final int __ENTITY_ID = 81;

  public static final Class<IltPart> __ENTITY_CLASS = IltPart.class;

  public static final CursorFactory<IltPart> __CURSOR_FACTORY = new IltPartCursor.Factory();

  /**
   * Reads the id through IltPart.getId(); getIdGetter returns this same shared instance.
   */
  @Internal
  static final IltPartIdGetter __ID_GETTER = new IltPartIdGetter();

  public static final IltPart_ __INSTANCE = new IltPart_();

  /**
   * Arguments are owner, ordinal (the index in __ALL_PROPERTIES), property id in the model, Java
   * type and name; the trailing true and "id" mark it as the id property with its stored name.
   */
  public final static Property<IltPart> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<IltPart> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

  public final static Property<IltPart> description = new Property<>(__INSTANCE, 2, 3, String.class, "description");

  public final static Property<IltPart> instructorsString = new Property<>(__INSTANCE, 3, 4, String.class, "instructorsString");

  public final static Property<IltPart> locationAddressString = new Property<>(__INSTANCE, 4, 5, String.class, "locationAddressString");

  public final static Property<IltPart> locationMapUrl = new Property<>(__INSTANCE, 5, 6, String.class, "locationMapUrl");

  public final static Property<IltPart> locationString = new Property<>(__INSTANCE, 6, 7, String.class, "locationString");

  public final static Property<IltPart> startEndLocalFullString = new Property<>(__INSTANCE, 7, 8, String.class, "startEndLocalFullString");

  public final static Property<IltPart> title = new Property<>(__INSTANCE, 8, 9, String.class, "title");

  /**
   * Holds the long id of the linked SessionDetail; the sessionDetail relation below uses this
   * property as its link column.
   */
  public final static Property<IltPart> sessionDetailId = new Property<>(__INSTANCE, 9, 10, long.class, "sessionDetailId", true);

  /**
   * Order must match each property's ordinal argument, 0 for id through 9 for sessionDetailId.
   */
  @SuppressWarnings("unchecked")
  public final static Property<IltPart>[] __ALL_PROPERTIES = new Property[]{
      id,
      key,
      description,
      instructorsString,
      locationAddressString,
      locationMapUrl,
      locationString,
      startEndLocalFullString,
      title,
      sessionDetailId
  };

  public final static Property<IltPart> __ID_PROPERTY = id;

  /**
   * Links IltPart to SessionDetail_ through sessionDetailId, and the getter hands the library the
   * entity's own ToOne field so it can load or update the target.
   */
  public final static RelationInfo<IltPart, SessionDetail> sessionDetail = new RelationInfo<>(__INSTANCE, SessionDetail_.__INSTANCE,
      sessionDetailId,
      (ToOneGetter<IltPart, SessionDetail>) new ToOneGetter<IltPart, SessionDetail>() {
        @Override
        public ToOne<SessionDetail> getToOne(IltPart entity) {
          return entity.sessionDetail;
        }
      }
  );

  @SuppressWarnings("unchecked")
  @Override
  public Property<IltPart>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Internal
  @Override
  public IdGetter<IltPart> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<IltPart> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<IltPart> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public CursorFactory<IltPart> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Internal
  public static final class IltPartIdGetter implements IdGetter<IltPart> {
    @Override
    public long getId(IltPart object) {
      return object.getId();
    }
  }
}
