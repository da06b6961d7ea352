/*
 * Describes the SessionDetail entity to ObjectBox: one static Property per stored field, plus its
 * database name, numeric entity id, class, cursor factory and id reader, all returned through the
 * EntityInfo getters. Queries name fields through these Property constants, and the store reads
 * __ALL_PROPERTIES, __ID_PROPERTY and __CURSOR_FACTORY to map entity objects to stored rows.
 * Static fields initialise top to bottom, so __INSTANCE must be declared before every Property and
 * the relation, because each of them takes it as its owner. The iltParts relation links
 * SessionDetail to IltPart through IltPart's sessionDetailId and its sessionDetail ToOne.
 */
package com.zalnovik.learning.models.ilt;

import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "SessionDetail". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionDetail_ implements io.objectbox.EntityInfo<SessionDetail> {

  public static final String __DB_NAME = "SessionDetail";

  /**
   * Numeric id of this entity in the store's model, returned by getEntityId alongside the names in
   * __DB_NAME and __ENTITY_NAME.
   */
  public static final int __ENTITY_ID = 80;

  public static final String __ENTITY_NAME = "SessionDetail";

  public static final Class<SessionDetail> __ENTITY_CLASS = SessionDetail.class;

  /**
   * One shared factory that creates SessionDetailCursor objects, which the store uses to read and
   * write SessionDetail rows.
   */
  public static final io.objectbox.internal.CursorFactory<SessionDetail> __CURSOR_FACTORY = new SessionDetailCursor.Factory();

  /**
   * Shared reader, handed out by getIdGetter, that pulls the long id out of a SessionDetail
   * object.
   */
  @io.objectbox.annotation.apihint.Internal
  static final SessionDetailIdGetter __ID_GETTER = new SessionDetailIdGetter();

  /**
   * Must stay above the Property fields: a Property declared before it would get a null owner
   * during static initialisation.
   */
  public final static SessionDetail_ __INSTANCE = new SessionDetail_();

  /**
   * Arguments are owner, ordinal, model property id, Java type, field name, the flag marking this
   * as the id property, and the database name; here ordinal 0 and property id 1.
   */
  public final static io.objectbox.Property<SessionDetail> id =
      new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static io.objectbox.Property<SessionDetail> key =
      new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

  public final static io.objectbox.Property<SessionDetail> availableLanguagesString =
      new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "availableLanguagesString");

  /**
   * Boxed types such as Double here let the entity field hold null, unlike the primitive boolean
   * columns below.
   */
  public final static io.objectbox.Property<SessionDetail> credits =
      new io.objectbox.Property<>(__INSTANCE, 3, 4, Double.class, "credits");

  public final static io.objectbox.Property<SessionDetail> description =
      new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "description");

  /**
   * Ordinal and property id are independent numbers: this property sits at ordinal 5, its slot in
   * __ALL_PROPERTIES, but its model id is 38, which must match the store's model.
   */
  public final static io.objectbox.Property<SessionDetail> descriptionUnformatted =
      new io.objectbox.Property<>(__INSTANCE, 5, 38, String.class, "descriptionUnformatted");

  public final static io.objectbox.Property<SessionDetail> durationString =
      new io.objectbox.Property<>(__INSTANCE, 6, 6, String.class, "durationString");

  /**
   * Primitive boolean, so the entity field can never be null; compare priceIsZero, which is a
   * Boolean and can.
   */
  public final static io.objectbox.Property<SessionDetail> hasAvailableSeats =
      new io.objectbox.Property<>(__INSTANCE, 7, 7, boolean.class, "hasAvailableSeats");

  public final static io.objectbox.Property<SessionDetail> isInUserTranscript =
      new io.objectbox.Property<>(__INSTANCE, 8, 8, boolean.class, "isInUserTranscript");

  public final static io.objectbox.Property<SessionDetail> isMobile =
      new io.objectbox.Property<>(__INSTANCE, 9, 9, boolean.class, "isMobile");

  public final static io.objectbox.Property<SessionDetail> isVilt =
      new io.objectbox.Property<>(__INSTANCE, 10, 10, boolean.class, "isVilt");

  public final static io.objectbox.Property<SessionDetail> loId =
      new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "loId");

  public final static io.objectbox.Property<SessionDetail> eventLoId =
      new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "eventLoId");

  public final static io.objectbox.Property<SessionDetail> locationAddressString =
      new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "locationAddressString");

  public final static io.objectbox.Property<SessionDetail> locationString =
      new io.objectbox.Property<>(__INSTANCE, 14, 14, String.class, "locationString");

  public final static io.objectbox.Property<SessionDetail> locator =
      new io.objectbox.Property<>(__INSTANCE, 15, 15, Integer.class, "locator");

  public final static io.objectbox.Property<SessionDetail> noShowPenaltyString =
      new io.objectbox.Property<>(__INSTANCE, 16, 16, String.class, "noShowPenaltyString");

  public final static io.objectbox.Property<SessionDetail> numberOfRegisteredUsers =
      new io.objectbox.Property<>(__INSTANCE, 17, 17, Integer.class, "numberOfRegisteredUsers");

  public final static io.objectbox.Property<SessionDetail> numberOfSeatsAvailable =
      new io.objectbox.Property<>(__INSTANCE, 18, 18, Integer.class, "numberOfSeatsAvailable");

  public final static io.objectbox.Property<SessionDetail> partsCountString =
      new io.objectbox.Property<>(__INSTANCE, 19, 19, String.class, "partsCountString");

  /**
   * Boxed Boolean, so a SessionDetail may carry null here, meaning neither true nor false.
   */
  public final static io.objectbox.Property<SessionDetail> priceIsZero =
      new io.objectbox.Property<>(__INSTANCE, 20, 20, Boolean.class, "priceIsZero");

  public final static io.objectbox.Property<SessionDetail> priceString =
      new io.objectbox.Property<>(__INSTANCE, 21, 21, String.class, "priceString");

  public final static io.objectbox.Property<SessionDetail> priceWithTrainingUnitsString =
      new io.objectbox.Property<>(__INSTANCE, 22, 22, String.class, "priceWithTrainingUnitsString");

  public final static io.objectbox.Property<SessionDetail> provider =
      new io.objectbox.Property<>(__INSTANCE, 23, 23, String.class, "provider");

  public final static io.objectbox.Property<SessionDetail> registrationDeadlineLocalFullString =
      new io.objectbox.Property<>(__INSTANCE, 24, 24, String.class, "registrationDeadlineLocalFullString");

  public final static io.objectbox.Property<SessionDetail> registrationMaximum =
      new io.objectbox.Property<>(__INSTANCE, 25, 25, Integer.class, "registrationMaximum");

  public final static io.objectbox.Property<SessionDetail> sessionId =
      new io.objectbox.Property<>(__INSTANCE, 26, 26, String.class, "sessionId");

  public final static io.objectbox.Property<SessionDetail> subjectsString =
      new io.objectbox.Property<>(__INSTANCE, 27, 27, String.class, "subjectsString");

  public final static io.objectbox.Property<SessionDetail> startEndLocalFullString =
      new io.objectbox.Property<>(__INSTANCE, 28, 28, String.class, "startEndLocalFullString");

  public final static io.objectbox.Property<SessionDetail> thumbnailImage =
      new io.objectbox.Property<>(__INSTANCE, 29, 29, String.class, "thumbnailImage");

  public final static io.objectbox.Property<SessionDetail> title =
      new io.objectbox.Property<>(__INSTANCE, 30, 30, String.class, "title");

  public final static io.objectbox.Property<SessionDetail> userLoDueDate =
      new io.objectbox.Property<>(__INSTANCE, 31, 31, String.class, "userLoDueDate");

  public final static io.objectbox.Property<SessionDetail> userLoStatus =
      new io.objectbox.Property<>(__INSTANCE, 32, 32, String.class, "userLoStatus");

  public final static io.objectbox.Property<SessionDetail> withdrawlPenalties =
      new io.objectbox.Property<>(__INSTANCE, 33, 33, List.class, "withdrawlPenalties");

  public final static io.objectbox.Property<SessionDetail> withdrawlRefunds =
      new io.objectbox.Property<>(__INSTANCE, 34, 34, List.class, "withdrawlRefunds");

  /**
   * Again ordinal and id differ: ordinal 35 follows declaration order while the model id is 37.
   */
  public final static io.objectbox.Property<SessionDetail> averageRating =
      new io.objectbox.Property<>(__INSTANCE, 35, 37, Float.class, "averageRating");

  /**
   * Stored as a String column; TrainingContactConverter converts between the TrainingContact
   * object on the entity and that String, and false marks it as not the id property.
   */
  public final static io.objectbox.Property<SessionDetail> trainingContact =
      new io.objectbox.Property<>(__INSTANCE, 36, 35, String.class, "trainingContact", false, "trainingContact", TrainingContactConverter.class, TrainingContact.class);

  /**
   * Same pattern as trainingContact: a UserSettings object on the entity, kept as a String through
   * UserSettingsConverter.
   */
  public final static io.objectbox.Property<SessionDetail> userSettings =
      new io.objectbox.Property<>(__INSTANCE, 37, 36, String.class, "userSettings", false, "userSettings", UserSettingsConverter.class, UserSettings.class);

  /**
   * Holds 38 entries, and each Property's position must equal its ordinal, from id at 0 to
   * userSettings at 37; inserting one out of order would misalign ordinal-based lookups.
   */
  public final static io.objectbox.Property<SessionDetail>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      key,
      availableLanguagesString,
      credits,
      description,
      descriptionUnformatted,
      durationString,
      hasAvailableSeats,
      isInUserTranscript,
      isMobile,
      isVilt,
      loId,
      eventLoId,
      locationAddressString,
      locationString,
      locator,
      noShowPenaltyString,
      numberOfRegisteredUsers,
      numberOfSeatsAvailable,
      partsCountString,
      priceIsZero,
      priceString,
      priceWithTrainingUnitsString,
      provider,
      registrationDeadlineLocalFullString,
      registrationMaximum,
      sessionId,
      subjectsString,
      startEndLocalFullString,
      thumbnailImage,
      title,
      userLoDueDate,
      userLoStatus,
      withdrawlPenalties,
      withdrawlRefunds,
      averageRating,
      trainingContact,
      userSettings
  };

  /**
   * Points to the same object as id, so getIdProperty and queries on id use one Property.
   */
  public final static io.objectbox.Property<SessionDetail> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<SessionDetail>[] getAllProperties() {
    // Returns the shared static array itself, so writing into its slots would change it for every
    // caller.
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    // Returns the fixed value 80 from __ENTITY_ID.
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<SessionDetail> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public io.objectbox.internal.CursorFactory<SessionDetail> getCursorFactory() {
    // Every call gets the same factory instance rather than a new one.
    return __CURSOR_FACTORY;
  }

  @Override
  public io.objectbox.internal.IdGetter<SessionDetail> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.Property<SessionDetail> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Internal-only: reads the ID of a SessionDetail entity.
   */
  @io.objectbox.annotation.apihint.Internal
  public static final class SessionDetailIdGetter implements io.objectbox.internal.IdGetter<SessionDetail> {

    @Override
    public long getId(SessionDetail object) {
      // Delegates to the entity's own getId; a null object would throw NullPointerException here.
      return object.getId();
    }
  }

  /** To-many relation "iltParts" to target entity "IltPart" for source entity "SessionDetail". */
  public final static io.objectbox.relation.RelationInfo<SessionDetail, IltPart> iltParts = new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.zalnovik.learning.models.ilt.IltPart_.__INSTANCE,
      new io.objectbox.internal.ToManyGetter<SessionDetail, IltPart>() {
        // The to-many side reads the entity's iltParts list directly, while the relation itself is
        // resolved from the other end: IltPart rows whose sessionDetailId matches a
        // SessionDetail's id belong to its iltParts.
        @Override
        public List<IltPart> getToMany(SessionDetail entity) {
            // Returns the live field, not a copy, so callers see and change the entity's own list.
            return entity.iltParts;
        }
      }, com.zalnovik.learning.models.ilt.IltPart_.sessionDetailId,
          new io.objectbox.internal.ToOneGetter<IltPart, SessionDetail>() {
            // Gives the store IltPart's forward link back to SessionDetail, whose target id is the
            // sessionDetailId property named just above.
            @Override
            public ToOne<SessionDetail> getToOne(IltPart entity) {
              return entity.sessionDetail;
            }
          }
);

}
