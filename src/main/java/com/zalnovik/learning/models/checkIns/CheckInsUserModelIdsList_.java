/*
 * Describes the CheckInsUserModelIdsList entity to ObjectBox: its ids, name, class, cursor
 * factory, id getter, four properties and the users relation to CheckInsUserModel.
 * CheckInsUserModelIdsListCursor reads property ids from here. The users getter lets the store
 * reach the entity's list when relations are applied. Property ids are model ids and need not
 * equal ordinals.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "CheckInsUserModelIdsList". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckInsUserModelIdsList_ implements EntityInfo<CheckInsUserModelIdsList> {
  // Leading underscores for static constants to avoid clashing with property names

  public static final String __DB_NAME = "CheckInsUserModelIdsList";

  /**
   * Must match the literal returned by getEntityId, which is 64.
   */
  public static final int __ENTITY_ID = 64;

  public static final String __ENTITY_NAME = "CheckInsUserModelIdsList";

  public static final Class<CheckInsUserModelIdsList> __ENTITY_CLASS = CheckInsUserModelIdsList.class;

  public static final CursorFactory<CheckInsUserModelIdsList> __CURSOR_FACTORY = new CheckInsUserModelIdsListCursor.Factory();

  @Internal
  static final CheckInsUserModelIdsListIdGetter __ID_GETTER = new CheckInsUserModelIdsListIdGetter();

  public static final CheckInsUserModelIdsList_ __INSTANCE = new CheckInsUserModelIdsList_();

  public static final Property<CheckInsUserModelIdsList> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

  /**
   * The ordinal is 1 but the property id is 6. The cursor sends the id, so __ID_portalUserKey is
   * 6, not 2.
   */
  public static final Property<CheckInsUserModelIdsList> portalUserKey = new Property<>(__INSTANCE, 1, 6, String.class, "portalUserKey");

  public static final Property<CheckInsUserModelIdsList> uniqueKey = new Property<>(__INSTANCE, 2, 3, String.class, "uniqueKey");

  /**
   * Declared as int.class with UserTypeConverter and UserType. This matches the cursor, which
   * stores the converted Integer as a number.
   */
  public static final Property<CheckInsUserModelIdsList> type = new Property<>(__INSTANCE, 3, 4, int.class, "type", false, "type", UserTypeConverter.class, UserType.class);

  /**
   * Array order equals ordinal order 0 to 3. The users relation is not a property and is not
   * listed here.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CheckInsUserModelIdsList>[] __ALL_PROPERTIES = new Property[]{
      objectBoxId,
      portalUserKey,
      uniqueKey,
      type
  };

  public static final Property<CheckInsUserModelIdsList> __ID_PROPERTY = objectBoxId;

  /**
   * Links this entity to CheckInsUserModel_.__INSTANCE with relation id 8. The getter hands back
   * the entity's own users list, so the store works on that object directly.
   */
  public static final RelationInfo<CheckInsUserModelIdsList, CheckInsUserModel> users = new RelationInfo<>(__INSTANCE, CheckInsUserModel_.__INSTANCE,
      new ToManyGetter<CheckInsUserModelIdsList, CheckInsUserModel>() {
        @Override
        public List<CheckInsUserModel> getToMany(CheckInsUserModelIdsList entity) {
          return entity.users;
        }
      }, 8);

  @Override
  public String getEntityName() {
    return "CheckInsUserModelIdsList";
  }

  @Override
  public int getEntityId() {
    return 64;
  }

  @Override
  public Class<CheckInsUserModelIdsList> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "CheckInsUserModelIdsList";
  }

  @Override
  public Property<CheckInsUserModelIdsList>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CheckInsUserModelIdsList> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CheckInsUserModelIdsList> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CheckInsUserModelIdsList> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the numeric objectBoxId that the cursor sets after each put.
   */
  @Internal
  public static final class CheckInsUserModelIdsListIdGetter implements IdGetter<CheckInsUserModelIdsList> {
    @Override
    public long getId(CheckInsUserModelIdsList object) {
      return object.getObjectBoxId();
    }
  }
}
