/*
 * Describes the PersonalNote entity to ObjectBox: its store and entity names, its model entity ID,
 * its cursor factory and ID getter, one Property per stored field, and a to-one relation to
 * Meeting through meetingId. Every member is a static constant built once during class
 * initialization around the single __INSTANCE. The EntityInfo methods just hand back those
 * constants, and __CURSOR_FACTORY supplies the cursors that read and write PersonalNote rows.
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

/**
 * Properties for entity "PersonalNote". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PersonalNote_ implements EntityInfo<PersonalNote> {

  public static final String __DB_NAME = "PersonalNote";

  public static final int __ENTITY_ID = 75;

  public static final String __ENTITY_NAME = "PersonalNote";

  public static final Class<PersonalNote> __ENTITY_CLASS = PersonalNote.class;

  public static final CursorFactory<PersonalNote> __CURSOR_FACTORY = new PersonalNoteCursor.Factory();

  @Internal
  static final PersonalNoteIdGetter __ID_GETTER = new PersonalNoteIdGetter();

  /**
   * This must stay above every Property and RelationInfo field. Static fields initialize in
   * textual order, so any field declared before this line would receive a null entity.
   */
  public static final PersonalNote_ __INSTANCE = new PersonalNote_();

  /**
   * The arguments are the entity, the position in __ALL_PROPERTIES, the model property ID, the
   * Java type and the name. The true flag marks this as the ID property, which __ID_PROPERTY also
   * points to.
   */
  public static final Property<PersonalNote> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

  public static final Property<PersonalNote> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

  /**
   * Position and model ID differ here: saveStatus sits at index 2 but has ID 14, and noteMeetingId
   * sits at 9 with ID 13. Code that writes values therefore labels them with Property.id, not the
   * position, as TimezoneModelCursor and TopicCursor do.
   */
  public static final Property<PersonalNote> saveStatus = new Property<>(__INSTANCE, 2, 14, int.class, "saveStatus");

  public static final Property<PersonalNote> content = new Property<>(__INSTANCE, 3, 3, String.class, "content");

  public static final Property<PersonalNote> createdBy = new Property<>(__INSTANCE, 4, 4, String.class, "createdBy");

  public static final Property<PersonalNote> createdDate = new Property<>(__INSTANCE, 5, 5, String.class, "createdDate");

  public static final Property<PersonalNote> lastModifiedBy = new Property<>(__INSTANCE, 6, 6, String.class, "lastModifiedBy");

  public static final Property<PersonalNote> lastModifiedDate = new Property<>(__INSTANCE, 7, 7, String.class, "lastModifiedDate");

  public static final Property<PersonalNote> lastModifiedDateUtc = new Property<>(__INSTANCE, 8, 8, String.class, "lastModifiedDateUtc");

  public static final Property<PersonalNote> noteMeetingId = new Property<>(__INSTANCE, 9, 13, String.class, "noteMeetingId");

  public static final Property<PersonalNote> ownerId = new Property<>(__INSTANCE, 10, 10, Integer.class, "ownerId");

  public static final Property<PersonalNote> version = new Property<>(__INSTANCE, 11, 11, Integer.class, "version");

  /**
   * Holds the ID of the Meeting a note points to, and is the column that the meeting RelationInfo
   * below is keyed on.
   */
  public static final Property<PersonalNote> meetingId = new Property<>(__INSTANCE, 12, 12, long.class, "meetingId", true);

  /**
   * The order must follow each property's second constructor argument, 0 to 12. Every field must
   * be declared above this array, or its slot would be null at initialization.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PersonalNote>[] __ALL_PROPERTIES = new Property[]{
      objectBoxId,
      portalUserKey,
      saveStatus,
      content,
      createdBy,
      createdDate,
      lastModifiedBy,
      lastModifiedDate,
      lastModifiedDateUtc,
      noteMeetingId,
      ownerId,
      version,
      meetingId
  };

  public static final Property<PersonalNote> __ID_PROPERTY = objectBoxId;

  /**
   * Links the meetingId column to the Meeting entity and gives the library a getter for each
   * note's ToOne field, so relation queries can reach a note's target.
   */
  public static final RelationInfo<PersonalNote, Meeting> meeting = new RelationInfo<>(__INSTANCE, Meeting_.__INSTANCE, meetingId, new ToOneGetter<PersonalNote, Meeting>() {
  
    public ToOne<Meeting> getToOne(PersonalNote entity) {
      return entity.meeting;
    }
  });

  @Override
  public Property<PersonalNote>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<PersonalNote> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PersonalNote> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PersonalNote> getCursorFactory() {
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
  public Class<PersonalNote> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Internal
  public static final class PersonalNoteIdGetter implements IdGetter<PersonalNote> {
    /**
     * Returns the entity's ObjectBox ID, which stays 0 until the entity has been put.
     */
    @Override
    public long getId(PersonalNote object) {
      return object.getObjectBoxId();
    }
  }
}
