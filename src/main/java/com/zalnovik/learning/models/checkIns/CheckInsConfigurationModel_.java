/*
 * Holds the ObjectBox metadata for CheckInsConfigurationModel: its name, model id, cursor factory,
 * id getter and one Property per stored field. The cursor reads property ids from here, and
 * queries reference these Property constants. Every Property is built against __INSTANCE, so its
 * declaration must stay above them.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox meta info class to e.g. reference properties for queries.
 */
public final class CheckInsConfigurationModel_ implements EntityInfo<CheckInsConfigurationModel> {

  /**
   * Entity and database names are identical, so ObjectBox stores the entity under its class name.
   */
  public static final String __ENTITY_NAME = "CheckInsConfigurationModel";

  public static final String __DB_NAME = "CheckInsConfigurationModel";

  /**
   * Model id of this entity, returned by getEntityId.
   */
  public static final int __ENTITY_ID = 51;

  public static final Class<CheckInsConfigurationModel> __ENTITY_CLASS = CheckInsConfigurationModel.class;

  /**
   * Links the metadata to the cursor that does the actual reads and writes.
   */
  public static final CursorFactory<CheckInsConfigurationModel> __CURSOR_FACTORY = new CheckInsConfigurationModelCursor.Factory();

  /**
   * Package-private so the cursor in the same package can share it.
   */
  @Internal
  static final CheckInsConfigurationModelIdGetter __ID_GETTER = new CheckInsConfigurationModelIdGetter();

  /**
   * Java runs static initializers in declaration order; if this moved below the properties, each
   * Property would receive null.
   */
  public static final CheckInsConfigurationModel_ __INSTANCE = new CheckInsConfigurationModel_();

  /**
   * Arguments are ordinal, property id, Java type, name, id flag and db name; true marks
   * objectBoxID as the primary key.
   */
  public static final Property<CheckInsConfigurationModel> objectBoxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxID", true, "objectBoxID");

  /**
   * Ordinal 1 but property id 10: ordinals follow declaration order here, while ids are what the
   * cursor uses when writing.
   */
  public static final Property<CheckInsConfigurationModel> portalUserKey = new Property<>(__INSTANCE, 1, 10, String.class, "portalUserKey");

  public static final Property<CheckInsConfigurationModel> canCreateConversations = new Property<>(__INSTANCE, 2, 2, Boolean.class, "canCreateConversations");

  public static final Property<CheckInsConfigurationModel> canManageConversationTemplates = new Property<>(__INSTANCE, 3, 3, Boolean.class, "canManageConversationTemplates");

  public static final Property<CheckInsConfigurationModel> canManageHomePageCustomization = new Property<>(__INSTANCE, 4, 4, Boolean.class, "canManageHomePageCustomization");

  public static final Property<CheckInsConfigurationModel> canViewLearningRecommendations = new Property<>(__INSTANCE, 5, 5, Boolean.class, "canViewLearningRecommendations");

  /**
   * Stored as String through CheckInsSettingsConverter while the entity field keeps the
   * CheckInsSettings type.
   */
  public static final Property<CheckInsConfigurationModel> checkInsSettings = new Property<>(__INSTANCE, 6, 6, String.class, "checkInsSettings", false, "checkInsSettings", CheckInsConfigurationModel.CheckInsSettings.CheckInsSettingsConverter.class, CheckInsConfigurationModel.CheckInsSettings.class);

  public static final Property<CheckInsConfigurationModel> noReplyEmailAddress = new Property<>(__INSTANCE, 7, 7, String.class, "noReplyEmailAddress");

  /**
   * Like checkInsSettings, the user object is stored as a String via its converter; ordinal 8 maps
   * to property id 9.
   */
  public static final Property<CheckInsConfigurationModel> user = new Property<>(__INSTANCE, 8, 9, String.class, "user", false, "user", CheckInsConfigurationModel.UserModel.UserModelConverter.class, CheckInsConfigurationModel.UserModel.class);

  /**
   * Array order matches the ordinals 0 to 8 given above.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CheckInsConfigurationModel>[] __ALL_PROPERTIES = new Property[]{
      objectBoxID,
      portalUserKey,
      canCreateConversations,
      canManageConversationTemplates,
      canManageHomePageCustomization,
      canViewLearningRecommendations,
      checkInsSettings,
      noReplyEmailAddress,
      user
  };

  public static final Property<CheckInsConfigurationModel> __ID_PROPERTY = objectBoxID;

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
  public Class<CheckInsConfigurationModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public CursorFactory<CheckInsConfigurationModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<CheckInsConfigurationModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<CheckInsConfigurationModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<CheckInsConfigurationModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Reads objectBoxID straight from the entity; the cursor's getId delegates here.
   */
  @Internal
  public static final class CheckInsConfigurationModelIdGetter implements IdGetter<CheckInsConfigurationModel> {
    @Override
    public long getId(CheckInsConfigurationModel object) {
      return object.getObjectBoxID();
    }
  }
}
