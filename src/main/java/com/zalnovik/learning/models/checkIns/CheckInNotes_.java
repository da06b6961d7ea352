/*
 * Describes the CheckInNotes entity to the ObjectBox store: one Property per column, the
 * follow-ups relation, and the entity's names, id, class and cursor factory. CheckInNotesCursor
 * reads the property ids here to write rows. The store creates that cursor through the Factory
 * held in __CURSOR_FACTORY. The EntityInfo getters only return these static constants. __INSTANCE
 * must be declared before the properties and the relation, since each of them refers to it while
 * the class initialises.
 */
package com.zalnovik.learning.models.checkIns;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "CheckInNotes". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckInNotes_ implements EntityInfo<CheckInNotes> {

  public static final String __DB_NAME = "CheckInNotes";

  /**
   * Entity id in the store's model, returned by getEntityId; it identifies the type apart from its
   * name.
   */
  public static final int __ENTITY_ID = 74;

  public static final String __ENTITY_NAME = "CheckInNotes";

  public static final Class<CheckInNotes> __ENTITY_CLASS = CheckInNotes.class;

  public static final CursorFactory<CheckInNotes> __CURSOR_FACTORY = new CheckInNotesCursor.Factory();

  @Internal
  static final CheckInNotesIdGetter __ID_GETTER = new CheckInNotesIdGetter();

  public static final CheckInNotes_ __INSTANCE = new CheckInNotes_();

  /**
   * The id column (isId true). The IdGetter reads it through getObjectBoxId, and a value of 0 on a
   * new note lets the store assign one at put.
   */
  public static final Property<CheckInNotes> objectBoxId = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

  public static final Property<CheckInNotes> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

  public static final Property<CheckInNotes> saveStatus = new Property<>(__INSTANCE, 2, 3, Integer.class, "saveStatus");

  public static final Property<CheckInNotes> ownerId = new Property<>(__INSTANCE, 3, 4, String.class, "ownerId");

  public static final Property<CheckInNotes> topicId = new Property<>(__INSTANCE, 4, 5, String.class, "topicId");

  /**
   * Primitive int, so the cursor always writes it; the Integer saveStatus above is written only
   * when it is not null.
   */
  public static final Property<CheckInNotes> version = new Property<>(__INSTANCE, 5, 6, int.class, "version");

  public static final Property<CheckInNotes> meetingId = new Property<>(__INSTANCE, 6, 7, String.class, "meetingId");

  public static final Property<CheckInNotes> content = new Property<>(__INSTANCE, 7, 8, String.class, "content");

  public static final Property<CheckInNotes> createdBy = new Property<>(__INSTANCE, 8, 9, String.class, "createdBy");

  /**
   * Date columns, which the cursor stores as milliseconds from getTime().
   */
  public static final Property<CheckInNotes> createdDate = new Property<>(__INSTANCE, 9, 10, Date.class, "createdDate");

  public static final Property<CheckInNotes> lastModifiedBy = new Property<>(__INSTANCE, 10, 11, String.class, "lastModifiedBy");

  public static final Property<CheckInNotes> lastModifiedDate = new Property<>(__INSTANCE, 11, 12, Date.class, "lastModifiedDate");

  public static final Property<CheckInNotes> lastModifiedDateUtc = new Property<>(__INSTANCE, 12, 13, Date.class, "lastModifiedDateUtc");

  /**
   * The ordinal of each Property, its second argument, equals its position here: objectBoxId is 0
   * and lastModifiedDateUtc is 12.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CheckInNotes>[] __ALL_PROPERTIES = new Property[]{
      objectBoxId,
      portalUserKey,
      saveStatus,
      ownerId,
      topicId,
      version,
      meetingId,
      content,
      createdBy,
      createdDate,
      lastModifiedBy,
      lastModifiedDate,
      lastModifiedDateUtc
  };

  public static final Property<CheckInNotes> __ID_PROPERTY = objectBoxId;

  /**
   * The follow-ups written in a note, keyed by FollowUpModel_.noteId.
   */
  public static final RelationInfo<CheckInNotes, FollowUpModel> followUps = new RelationInfo<>(__INSTANCE, FollowUpModel_.__INSTANCE,
      new ToManyGetter<CheckInNotes, FollowUpModel>() {
        // Hands the store the note's own followUps list, which CheckInNotesCursor passes to
        // checkApplyToManyToDb on put.
        @Override
        public List<FollowUpModel> getToMany(CheckInNotes entity) {
          return entity.followUps;
        }
      }, FollowUpModel_.noteId,
      new ToOneGetter<FollowUpModel, CheckInNotes>() {
        // The reverse side is each FollowUpModel's note ToOne, so a follow-up counts as belonging
        // to the note its note target names.
        @Override
        public ToOne<CheckInNotes> getToOne(FollowUpModel entity) {
          return entity.note;
        }
      });

  @Override
  public Property<CheckInNotes>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CheckInNotes> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CheckInNotes> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CheckInNotes> getCursorFactory() {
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
  public Class<CheckInNotes> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Reads objectBoxId rather than any server id, so store lookups by id use the local row id.
   */
  @Internal
  public static final class CheckInNotesIdGetter implements IdGetter<CheckInNotes> {
    @Override
    public long getId(CheckInNotes object) {
      return object.getObjectBoxId();
    }
  }
}
