/*
 * Holds the ObjectBox metadata for CheckInsLandingPageConfiguration: its name, model id, cursor
 * factory, id getter and the four Property constants. The cursor reads each Property's id when
 * writing. Each Property refers to __INSTANCE, so that field must be initialized first.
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
public final class CheckInsLandingPageConfiguration_ implements EntityInfo<CheckInsLandingPageConfiguration> {

  public static final String __ENTITY_NAME = "CheckInsLandingPageConfiguration";

  public static final String __DB_NAME = "CheckInsLandingPageConfiguration";

  /**
   * Model id returned by getEntityId.
   */
  public static final int __ENTITY_ID = 52;

  public static final Class<CheckInsLandingPageConfiguration> __ENTITY_CLASS = CheckInsLandingPageConfiguration.class;

  public static final CursorFactory<CheckInsLandingPageConfiguration> __CURSOR_FACTORY = new CheckInsLandingPageConfigurationCursor.Factory();

  @Internal
  static final CheckInsLandingPageConfigurationIdGetter __ID_GETTER = new CheckInsLandingPageConfigurationIdGetter();

  /**
   * Must be declared before the Property fields below, which take it as their entity; static
   * initialization runs top to bottom.
   */
  public static final CheckInsLandingPageConfiguration_ __INSTANCE = new CheckInsLandingPageConfiguration_();

  /**
   * Ordinal 0, property id 1, flagged true as the primary key.
   */
  public static final Property<CheckInsLandingPageConfiguration> objectBoxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxID", true, "objectBoxID");

  /**
   * Ordinal 1 but property id 5; the cursor writes with the id, not the ordinal.
   */
  public static final Property<CheckInsLandingPageConfiguration> portalUserKey = new Property<>(__INSTANCE, 1, 5, String.class, "portalUserKey");

  /**
   * Persisted as String through FirstTimeExperienceContentConverter while the entity keeps the
   * FirstTimeExperienceContent type.
   */
  public static final Property<CheckInsLandingPageConfiguration> firstTimeExperienceContent = new Property<>(__INSTANCE, 2, 2, String.class, "firstTimeExperienceContent", false, "firstTimeExperienceContent", CheckInsLandingPageConfiguration.FirstTimeExperienceContent.FirstTimeExperienceContentConverter.class, CheckInsLandingPageConfiguration.FirstTimeExperienceContent.class);

  /**
   * Same pattern for returning content: String in storage, ReturningExperienceContent on the
   * entity.
   */
  public static final Property<CheckInsLandingPageConfiguration> returningExperienceContent = new Property<>(__INSTANCE, 3, 3, String.class, "returningExperienceContent", false, "returningExperienceContent", CheckInsLandingPageConfiguration.ReturningExperienceContent.ReturningExperienceContentConverter.class, CheckInsLandingPageConfiguration.ReturningExperienceContent.class);

  /**
   * Ordered by ordinal 0 to 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CheckInsLandingPageConfiguration>[] __ALL_PROPERTIES = new Property[]{
      objectBoxID,
      portalUserKey,
      firstTimeExperienceContent,
      returningExperienceContent
  };

  public static final Property<CheckInsLandingPageConfiguration> __ID_PROPERTY = objectBoxID;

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
  public Class<CheckInsLandingPageConfiguration> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public CursorFactory<CheckInsLandingPageConfiguration> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<CheckInsLandingPageConfiguration> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<CheckInsLandingPageConfiguration> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<CheckInsLandingPageConfiguration>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Returns the entity's objectBoxID; used by the cursor's getId.
   */
  @Internal
  public static final class CheckInsLandingPageConfigurationIdGetter implements IdGetter<CheckInsLandingPageConfiguration> {
    @Override
    public long getId(CheckInsLandingPageConfiguration object) {
      return object.getObjectBoxID();
    }
  }
}
