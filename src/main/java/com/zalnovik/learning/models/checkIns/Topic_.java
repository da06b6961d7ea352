/*
 * Holds the metadata ObjectBox uses for the Topic entity: its names, model entity ID, cursor
 * factory and ID getter, thirteen stored properties, and a to-one relation to ConversationModel
 * through conversationId. Everything is a static constant created once around __INSTANCE, and the
 * EntityInfo methods return those constants unchanged. TopicCursor reads the Property id values
 * when it writes a Topic.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Properties for entity "Topic". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Topic_ implements EntityInfo<Topic> {

  public static final String __DB_NAME = "Topic";

  public static final int __ENTITY_ID = 73;

  public static final String __ENTITY_NAME = "Topic";

  public static final Class<Topic> __ENTITY_CLASS = Topic.class;

  public static final CursorFactory<Topic> __CURSOR_FACTORY = new TopicCursor.Factory();

  @Internal
  static final TopicIdGetter __ID_GETTER = new TopicIdGetter();

  /**
   * This must precede every Property and the RelationInfo, because they receive it as their entity
   * during static initialization, which runs in declaration order.
   */
  public static final Topic_ __INSTANCE = new Topic_();

  public static final Property<Topic> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

  public static final Property<Topic> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

  /**
   * A String id, distinct from objectBoxId, which is the long key the store manages.
   */
  public static final Property<Topic> id = new Property<>(__INSTANCE, 2, 3, String.class, "id");

  public static final Property<Topic> version = new Property<>(__INSTANCE, 3, 4, Integer.class, "version");

  public static final Property<Topic> order = new Property<>(__INSTANCE, 4, 5, Integer.class, "order");

  public static final Property<Topic> guidance = new Property<>(__INSTANCE, 5, 6, String.class, "guidance");

  public static final Property<Topic> title = new Property<>(__INSTANCE, 6, 7, String.class, "title");

  /**
   * A boxed Boolean, so null can be kept. TopicCursor stores a non-null value as 1 or 0 in an int
   * slot.
   */
  public static final Property<Topic> isArchived = new Property<>(__INSTANCE, 7, 8, Boolean.class, "isArchived");

  public static final Property<Topic> createdBy = new Property<>(__INSTANCE, 8, 9, String.class, "createdBy");

  /**
   * Stored as a long but exposed as a Date. DateConverter and Date.class tell the library to
   * convert between the two, as TopicCursor does with its own converter on put.
   */
  public static final Property<Topic> createdDate = new Property<>(__INSTANCE, 9, 10, long.class, "createdDate", false, "createdDate", DateConverter.class, Date.class);

  public static final Property<Topic> lastModifiedBy = new Property<>(__INSTANCE, 10, 11, String.class, "lastModifiedBy");

  public static final Property<Topic> lastModifiedDate = new Property<>(__INSTANCE, 11, 12, long.class, "lastModifiedDate", false, "lastModifiedDate", DateConverter.class, Date.class);

  /**
   * Holds the ConversationModel target ID, which TopicCursor fills from entity.conversation.
   */
  public static final Property<Topic> conversationId = new Property<>(__INSTANCE, 12, 13, long.class, "conversationId", true);

  /**
   * Here the ordinal and model ID differ by one for every property (ordinal 0 has ID 1). The array
   * order must follow the ordinals.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Topic>[] __ALL_PROPERTIES = new Property[]{
      objectBoxId,
      portalUserKey,
      id,
      version,
      order,
      guidance,
      title,
      isArchived,
      createdBy,
      createdDate,
      lastModifiedBy,
      lastModifiedDate,
      conversationId
  };

  public static final Property<Topic> __ID_PROPERTY = objectBoxId;

  /**
   * Keyed on conversationId and paired with a getter for the entity's conversation ToOne, so the
   * library can reach the relation on any Topic.
   */
  public static final RelationInfo<Topic, ConversationModel> conversation = new RelationInfo<>(__INSTANCE, ConversationModel_.__INSTANCE, conversationId, new ToOneGetter<Topic, ConversationModel>() {
  
    public ToOne<ConversationModel> getToOne(Topic entity) {
      return entity.conversation;
    }
  });

  @Override
  public Property<Topic>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Topic> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Topic> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Topic> getCursorFactory() {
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
  public Class<Topic> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Internal
  public static final class TopicIdGetter implements IdGetter<Topic> {
    @Override
    public long getId(Topic object) {
      return object.getObjectBoxId();
    }
  }
}
