/*
 * Describes the ObserveePerson entity to the ObjectBox store: its name, model id 46, cursor
 * factory, id getter, nine Property columns and the observations to-many relation. The getters at
 * the bottom return these statics to the store, which creates ObserveePersonCursor through the
 * factory to write rows. That cursor looks up each column by the .id of the properties declared
 * here, so the ids must match the model.
 */
package com.zalnovik.learning.models.observationChecklist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ObserveePerson_ implements EntityInfo<ObserveePerson> {

  // @formatter:off
  public static final String __DB_NAME = "ObserveePerson";

  public static final int __ENTITY_ID = 46;

  public static final String __ENTITY_NAME = "ObserveePerson";

  public static final Class<ObserveePerson> __ENTITY_CLASS = ObserveePerson.class;

  public static final CursorFactory<ObserveePerson> __CURSOR_FACTORY = new ObserveePersonCursor.Factory();


  @Internal
  static final ObserveePersonIdGetter __ID_GETTER = new ObserveePersonIdGetter();

  /**
   * Must stay above the Property and RelationInfo fields, because static fields initialize in
   * textual order and each of their constructors takes __INSTANCE.
   */
  public final static ObserveePerson_ __INSTANCE = new ObserveePerson_();

  public final static Property<ObserveePerson> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal 1 but property id 8: ordinals follow the order of __ALL_PROPERTIES, while
   * ObserveePersonCursor writes this column under id 8 through key.id.
   */
  public final static Property<ObserveePerson> key =
      new Property<>(__INSTANCE, 1, 8, String.class, "key");

  public final static Property<ObserveePerson> corpName =
      new Property<>(__INSTANCE, 2, 9, String.class, "corpName");

  public final static Property<ObserveePerson> loggedInUserId =
      new Property<>(__INSTANCE, 3, 10, long.class, "loggedInUserId");

  public final static Property<ObserveePerson> observeeId =
      new Property<>(__INSTANCE, 4, 11, int.class, "observeeId");

  public final static Property<ObserveePerson> name =
      new Property<>(__INSTANCE, 5, 2, String.class, "name");

  public final static Property<ObserveePerson> photo =
      new Property<>(__INSTANCE, 6, 3, String.class, "photo");

  public final static Property<ObserveePerson> position =
      new Property<>(__INSTANCE, 7, 5, String.class, "position");

  public final static Property<ObserveePerson> ref =
      new Property<>(__INSTANCE, 8, 6, String.class, "ref");

  /**
   * Kept in ordinal order, since each ordinal names its index here.
   */
  public final static Property<ObserveePerson>[] __ALL_PROPERTIES = new Property[]{
      id,
      key,
      corpName,
      loggedInUserId,
      observeeId,
      name,
      photo,
      position,
      ref
  };

  public final static Property<ObserveePerson> __ID_PROPERTY = id;

  /**
   * Backlink from a person to its observations: the list holds Observation rows whose
   * observeePersonId equals this person's id. That is the same property
   * Observation_.observeePerson uses, so both sides read one column.
   */
  public final static RelationInfo<ObserveePerson, Observation> observations
          = new RelationInfo<>(__INSTANCE, Observation_.__INSTANCE,
          new ToManyGetter<ObserveePerson, Observation>() {
            @Override
            public List<Observation> getToMany(ObserveePerson entity) {
              return entity.observations;
            }
          },
          Observation_.observeePersonId,
          new ToOneGetter<Observation, ObserveePerson>() {
            @Override
            public ToOne<ObserveePerson> getToOne(Observation entity) {
              return entity.observeePerson;
            }
          });

  /**
   * The unchecked warning comes from __ALL_PROPERTIES being a raw Property array, since Java
   * cannot create a generic array.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Property<ObserveePerson>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<ObserveePerson> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<ObserveePerson> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<ObserveePerson> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ObserveePerson> getEntityClass() {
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
   * Reads the key through getId; a single instance is shared as __ID_GETTER and returned by
   * getIdGetter.
   */
  @Internal
  public static final class ObserveePersonIdGetter implements IdGetter<ObserveePerson> {
    @Override
    public long getId(ObserveePerson entity) {
      return entity.getId();
    }
  }

}
