/*
 * Describes the TrainingAction entity to ObjectBox: its name, entity id 6, fourteen property
 * descriptors with ordinals 0 to 13, and the cursor factory and ID getter the store calls when it
 * opens cursors and reads keys. The interface methods return these static objects unchanged, and
 * getAllProperties hands the properties back in ordinal order.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties info for {@link TrainingAction}.
 * <p>
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class TrainingAction_ implements EntityInfo<TrainingAction> {

  public static final String __ENTITY_NAME = "TrainingAction";

  public static final String __DB_NAME = "TrainingAction";

  public static final int __ENTITY_ID = 6;

  public static final Class<TrainingAction> __ENTITY_CLASS = TrainingAction.class;

  public static final CursorFactory<TrainingAction> __CURSOR_FACTORY = new TrainingActionCursor.Factory();

  @Internal
  static final TrainingActionIdGetter __ID_GETTER = new TrainingActionIdGetter();

  /**
   * Declared ahead of the Property fields because each passes __INSTANCE to its constructor and
   * static fields initialise top to bottom; placed later, they would be left with null.
   */
  public static final TrainingAction_ __INSTANCE = new TrainingAction_();

  /**
   * Ordinal 0, property id 1; the true argument marks the primary key that getIdProperty returns.
   */
  public static final Property<TrainingAction> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<TrainingAction> trainingKey = new Property<>(__INSTANCE, 1, 2, String.class, "trainingKey");

  /**
   * Ordinal and id diverge from here on: isInUserTranscript is ordinal 2 but id 12, eventId
   * ordinal 7 but id 19, and isHidden ordinal 11 but id 18. Code that writes a value must use the
   * .id field, not the position.
   */
  public static final Property<TrainingAction> isInUserTranscript = new Property<>(__INSTANCE, 2, 12, boolean.class, "isInUserTranscript");

  public static final Property<TrainingAction> actionId = new Property<>(__INSTANCE, 3, 3, int.class, "actionId");

  public static final Property<TrainingAction> actionName = new Property<>(__INSTANCE, 4, 4, String.class, "actionName");

  public static final Property<TrainingAction> actionUrl = new Property<>(__INSTANCE, 5, 5, String.class, "actionUrl");

  public static final Property<TrainingAction> actionMethod = new Property<>(__INSTANCE, 6, 6, String.class, "actionMethod");

  public static final Property<TrainingAction> eventId = new Property<>(__INSTANCE, 7, 19, String.class, "eventId");

  public static final Property<TrainingAction> actionOrderId = new Property<>(__INSTANCE, 8, 7, int.class, "actionOrderId");

  public static final Property<TrainingAction> isPrimary = new Property<>(__INSTANCE, 9, 8, boolean.class, "isPrimary");

  public static final Property<TrainingAction> isActionAvailable = new Property<>(__INSTANCE, 10, 9, boolean.class, "isActionAvailable");

  public static final Property<TrainingAction> isHidden = new Property<>(__INSTANCE, 11, 18, boolean.class, "isHidden");

  public static final Property<TrainingAction> isActionAvailableOffline = new Property<>(__INSTANCE, 12, 16, boolean.class, "isActionAvailableOffline");

  public static final Property<TrainingAction> isTrainingInCurriculum = new Property<>(__INSTANCE, 13, 15, boolean.class, "isTrainingInCurriculum");

  /**
   * Index equals ordinal for every entry, from 0 for id through 13 for isTrainingInCurriculum. The
   * array must stay after all Property fields so that none is captured as null.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TrainingAction>[] __ALL_PROPERTIES = new Property[]{
      id,
      trainingKey,
      isInUserTranscript,
      actionId,
      actionName,
      actionUrl,
      actionMethod,
      eventId,
      actionOrderId,
      isPrimary,
      isActionAvailable,
      isHidden,
      isActionAvailableOffline,
      isTrainingInCurriculum
  };

  public static final Property<TrainingAction> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<TrainingAction>[] getAllProperties() {
    // Returns the shared array, not a copy, so writing into it would change it for every caller.
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TrainingAction> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TrainingAction> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TrainingAction> getCursorFactory() {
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
  public Class<TrainingAction> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  public static final class TrainingActionIdGetter implements IdGetter<TrainingAction> {
    @Override
    public long getId(TrainingAction object) {
      // Reads the primary key through getId(), matching the id property marked true above.
      return object.getId();
    }
  }

}
