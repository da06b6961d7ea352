/*
 * Describes the CheckInsTemplateModel entity to ObjectBox: its entity id, name, class, cursor
 * factory, id getter and one Property per stored field. Each Property holds its position in
 * __ALL_PROPERTIES, its model id, its stored type and, for custom types, the converter and
 * original class. CheckInsTemplateModelCursor reads the ids from here at class load, so the
 * numbers must stay consistent across both classes. The getters return the static constants, or
 * literals equal to them.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "CheckInsTemplateModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckInsTemplateModel_ implements EntityInfo<CheckInsTemplateModel> {
  // Leading underscores for static constants to avoid clashing with property names

  public static final String __DB_NAME = "CheckInsTemplateModel";

  /**
   * Must match the literal returned by getEntityId below. Both say 69.
   */
  public static final int __ENTITY_ID = 69;

  public static final String __ENTITY_NAME = "CheckInsTemplateModel";

  public static final Class<CheckInsTemplateModel> __ENTITY_CLASS = CheckInsTemplateModel.class;

  /**
   * Hands the store a factory rather than a cursor, because cursors are tied to one transaction.
   */
  public static final CursorFactory<CheckInsTemplateModel> __CURSOR_FACTORY = new CheckInsTemplateModelCursor.Factory();

  @Internal
  static final CheckInsTemplateModelIdGetter __ID_GETTER = new CheckInsTemplateModelIdGetter();

  /**
   * Must stay above the Property fields. Static fields initialize in textual order, so moving it
   * down would pass null as the owner into every Property constructor.
   */
  public static final CheckInsTemplateModel_ __INSTANCE = new CheckInsTemplateModel_();

  /**
   * The arguments are: owner, ordinal 0, property id 1, type long, name, true for the id property,
   * and database name.
   */
  public static final Property<CheckInsTemplateModel> objectBoxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxID", true, "objectBoxID");

  public static final Property<CheckInsTemplateModel> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

  public static final Property<CheckInsTemplateModel> uniqueKey = new Property<>(__INSTANCE, 2, 3, String.class, "uniqueKey");

  public static final Property<CheckInsTemplateModel> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

  /**
   * Stored as String.class. The trailing converter class and
   * CheckInsTemplateModel.EmailInviteConfiguration record how the string maps back to the entity's
   * type, matching the conversion done in the cursor's put.
   */
  public static final Property<CheckInsTemplateModel> emailInviteConfiguration = new Property<>(__INSTANCE, 4, 5, String.class, "emailInviteConfiguration", false, "emailInviteConfiguration", CheckInsTemplateModel.EmailInviteConfiguration.EmailInviteConfigurationConverter.class, CheckInsTemplateModel.EmailInviteConfiguration.class);

  public static final Property<CheckInsTemplateModel> fallbackCultureName = new Property<>(__INSTANCE, 5, 6, String.class, "fallbackCultureName");

  public static final Property<CheckInsTemplateModel> frequency = new Property<>(__INSTANCE, 6, 7, String.class, "frequency", false, "frequency", ConversationFrequency.ConversationFrequencyConverter.class, ConversationFrequency.class);

  public static final Property<CheckInsTemplateModel> id = new Property<>(__INSTANCE, 7, 8, String.class, "id");

  public static final Property<CheckInsTemplateModel> isLocked = new Property<>(__INSTANCE, 8, 9, Boolean.class, "isLocked");

  public static final Property<CheckInsTemplateModel> recurrence = new Property<>(__INSTANCE, 9, 10, String.class, "recurrence", false, "recurrence", CheckInsTemplateModel.Recurrence.RecurrenceConverter.class, CheckInsTemplateModel.Recurrence.class);

  /**
   * The custom type is the raw List.class, because the list's element type is not kept at runtime.
   */
  public static final Property<CheckInsTemplateModel> guidanceResources = new Property<>(__INSTANCE, 10, 11, String.class, "guidanceResources", false, "guidanceResources", CheckInsTemplateModel.GuidanceResource.GuidanceResourceConverter.class, List.class);

  public static final Property<CheckInsTemplateModel> title = new Property<>(__INSTANCE, 11, 12, String.class, "title");

  public static final Property<CheckInsTemplateModel> topics = new Property<>(__INSTANCE, 12, 13, String.class, "topics", false, "topics", CheckInsTemplateModel.Topic.TopicConverter.class, List.class);

  /**
   * Order follows the ordinals (0 to 12), so the array index equals each property's ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CheckInsTemplateModel>[] __ALL_PROPERTIES = new Property[]{
      objectBoxID,
      portalUserKey,
      uniqueKey,
      description,
      emailInviteConfiguration,
      fallbackCultureName,
      frequency,
      id,
      isLocked,
      recurrence,
      guidanceResources,
      title,
      topics
  };

  /**
   * Points at objectBoxID (ordinal 0, flagged as id), the same field the id getter reads.
   */
  public static final Property<CheckInsTemplateModel> __ID_PROPERTY = objectBoxID;

  @Override
  public String getEntityName() {
    return "CheckInsTemplateModel";
  }

  @Override
  public int getEntityId() {
    return 69;
  }

  @Override
  public Class<CheckInsTemplateModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "CheckInsTemplateModel";
  }

  @Override
  public Property<CheckInsTemplateModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CheckInsTemplateModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CheckInsTemplateModel> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CheckInsTemplateModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Used by the cursor's getId and through getIdGetter. It reads the numeric store id, not the
   * String id property.
   */
  @Internal
  public static final class CheckInsTemplateModelIdGetter implements IdGetter<CheckInsTemplateModel> {
    @Override
    public long getId(CheckInsTemplateModel object) {
      return object.getObjectBoxID();
    }
  }
}
