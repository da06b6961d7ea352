/*
 * Supplies the ObjectBox store and SkillsPermissionsCursor with the SkillsPermissions entity's
 * metadata: its name, entity id 82, sixteen property descriptors, and the factory and ID getter
 * the store calls. The cursor caches each flag's property id from these Property fields when it
 * loads, and getAllProperties exposes them in ordinal order. The interface methods below return
 * the same static objects on every call.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties info for {@link SkillsPermissions}.
 * <p>
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class SkillsPermissions_ implements EntityInfo<SkillsPermissions> {

  public static final String __ENTITY_NAME = "SkillsPermissions";

  public static final String __DB_NAME = "SkillsPermissions";

  public static final int __ENTITY_ID = 82;

  public static final Class<SkillsPermissions> __ENTITY_CLASS = SkillsPermissions.class;

  public static final CursorFactory<SkillsPermissions> __CURSOR_FACTORY = new SkillsPermissionsCursor.Factory();

  @Internal
  static final SkillsPermissionsIdGetter __ID_GETTER = new SkillsPermissionsIdGetter();

  /**
   * Declared before the Property fields because their constructors take __INSTANCE and static
   * fields initialise top to bottom; declared later, each property would hold a null entity.
   */
  public static final SkillsPermissions_ __INSTANCE = new SkillsPermissions_();

  /**
   * Ordinal 0, property id 1; the true flag makes this the primary key, the value
   * SkillsPermissionsIdGetter reads through getObjectboxID().
   */
  public static final Property<SkillsPermissions> objectboxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectboxID", true, "objectboxID");

  public static final Property<SkillsPermissions> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

  /**
   * The fields are not declared in ordinal order, and ordinal and id need not match: canRate has
   * ordinal 10 and id 10, while canEdit below has ordinal 4 but id 16.
   */
  public static final Property<SkillsPermissions> canRate = new Property<>(__INSTANCE, 10, 10, boolean.class, "canRate");

  public static final Property<SkillsPermissions> canView = new Property<>(__INSTANCE, 2, 3, boolean.class, "canView");

  public static final Property<SkillsPermissions> canEdit = new Property<>(__INSTANCE, 4, 16, boolean.class, "canEdit");

  public static final Property<SkillsPermissions> canManage = new Property<>(__INSTANCE, 3, 4, boolean.class, "canManage");

  public static final Property<SkillsPermissions> canCompareSkills = new Property<>(__INSTANCE, 6, 6, boolean.class, "canCompareSkills");

  public static final Property<SkillsPermissions> canViewLearningRecommendations = new Property<>(__INSTANCE, 7, 7, boolean.class, "canViewLearningRecommendations");

  public static final Property<SkillsPermissions> canGenerateSkillSuggestions = new Property<>(__INSTANCE, 5, 5, boolean.class, "canGenerateSkillSuggestions");

  public static final Property<SkillsPermissions> canSearchSkillsGraph = new Property<>(__INSTANCE, 9, 9, boolean.class, "canSearchSkillsGraph");

  public static final Property<SkillsPermissions> canSetAspirationalProficiency = new Property<>(__INSTANCE, 15, 15, boolean.class, "canSetAspirationalProficiency");

  public static final Property<SkillsPermissions> canViewSkillsProficiencyWidget = new Property<>(__INSTANCE, 14, 14, boolean.class, "canViewSkillsProficiencyWidget");

  public static final Property<SkillsPermissions> canViewSkillsProgressTracking = new Property<>(__INSTANCE, 13, 13, boolean.class, "canViewSkillsProgressTracking");

  public static final Property<SkillsPermissions> canViewCriticalSkills = new Property<>(__INSTANCE, 12, 12, boolean.class, "canViewCriticalSkills");

  public static final Property<SkillsPermissions> canViewTopRatedCarousel = new Property<>(__INSTANCE, 8, 8, boolean.class, "canViewTopRatedCarousel");

  public static final Property<SkillsPermissions> canViewSkillsNotDevelopingSection = new Property<>(__INSTANCE, 11, 11, boolean.class, "canViewSkillsNotDevelopingSection");

  /**
   * Listed by ordinal, so each position matches the second constructor argument: canView is at
   * index 2, canRate at 10 and canSetAspirationalProficiency at 15. The array must come after
   * every Property field, or it would capture nulls during static initialisation.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SkillsPermissions>[] __ALL_PROPERTIES = new Property[]{
      objectboxID,
      portalUserKey,
      canView,
      canManage,
      canEdit,
      canGenerateSkillSuggestions,
      canCompareSkills,
      canViewLearningRecommendations,
      canViewTopRatedCarousel,
      canSearchSkillsGraph,
      canRate,
      canViewSkillsNotDevelopingSection,
      canViewCriticalSkills,
      canViewSkillsProgressTracking,
      canViewSkillsProficiencyWidget,
      canSetAspirationalProficiency
  };

  public static final Property<SkillsPermissions> __ID_PROPERTY = objectboxID;

  @SuppressWarnings("unchecked")
  @Override
  public Property<SkillsPermissions>[] getAllProperties() {
    // Returns the shared static array itself, not a copy, so a caller that writes into it changes
    // it for every later caller.
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SkillsPermissions> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SkillsPermissions> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SkillsPermissions> getCursorFactory() {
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
  public Class<SkillsPermissions> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class SkillsPermissionsIdGetter implements IdGetter<SkillsPermissions> {
    @Override
    public long getId(SkillsPermissions object) {
      // The key comes from getObjectboxID(), the same field the cursor's put sets after storing.
      return object.getObjectboxID();
    }
  }

}
