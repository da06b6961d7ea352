/*
 * Describes the Observation entity to the ObjectBox store: its table name, model id, cursor
 * factory, id getter, one Property per stored column, and the RelationInfo objects that link it to
 * ObserveePerson, Competency, ObservationNote and ObservationHistoryItemDetails. The EntityInfo
 * getters at the bottom return these static values to the store. The store uses the property ids
 * and converters to map each Observation field to a column. Query code can use the public static
 * Property and RelationInfo fields directly. All state is static and fixed once the class is
 * initialized, and field order matters because several initializers read fields declared above
 * them.
 */
package com.zalnovik.learning.models.observationChecklist;

import com.zalnovik.learning.converters.RatingConverter;
import com.zalnovik.learning.converters.SignaturePreferenceConverter;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusConverterForObservation;
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation;
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote;
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class Observation_ implements EntityInfo<Observation> {

  // @formatter:off
  public static final String __DB_NAME = "Observation";

  /**
   * Numeric entity id returned by getEntityId; ObserveePerson_ and RemoteKeys_ carry 46 and 47, so
   * each entity class has its own value.
   */
  public static final int __ENTITY_ID = 45;

  public static final String __ENTITY_NAME = "Observation";

  public static final Class<Observation> __ENTITY_CLASS = Observation.class;

  /**
   * Returned by getCursorFactory; the store calls it to build the cursor that reads and writes
   * Observation rows inside a transaction.
   */
  public static final CursorFactory<Observation> __CURSOR_FACTORY = new ObservationCursor.Factory();


  @Internal
  static final ObservationIdGetter __ID_GETTER = new ObservationIdGetter();

  /**
   * Static fields initialize top to bottom, so this instance has to stay above every Property and
   * RelationInfo field: their constructors take __INSTANCE, and if declared later they would
   * receive null.
   */
  public final static Observation_ __INSTANCE = new Observation_();

  /**
   * In each Property the second number is the ordinal, equal to the field's index in
   * __ALL_PROPERTIES (id 0, title 1, through observeePersonId 24). The third number is the
   * property id that cursors read through .id, as ObserveePersonCursor does with
   * ObserveePerson_.key.id. Here true marks id as the key property that __ID_PROPERTY and
   * getIdProperty return.
   */
  public final static Property<Observation> id =
      new Property<>(__INSTANCE, 0, 4, long.class, "id", true, "id");

  public final static Property<Observation> title =
      new Property<>(__INSTANCE, 1, 13, String.class, "title");

  public final static Property<Observation> description =
      new Property<>(__INSTANCE, 2, 1, String.class, "description");

  public final static Property<Observation> dueDate =
      new Property<>(__INSTANCE, 3, 2, String.class, "dueDate");

  public final static Property<Observation> dueDateFormatted =
      new Property<>(__INSTANCE, 4, 3, String.class, "dueDateFormatted");

  public final static Property<Observation> observationId =
      new Property<>(__INSTANCE, 5, 15, int.class, "observationId");

  public final static Property<Observation> modelId =
      new Property<>(__INSTANCE, 6, 5, int.class, "modelId");

  public final static Property<Observation> percentComplete =
      new Property<>(__INSTANCE, 7, 6, int.class, "percentComplete");

  /**
   * The long form adds a converter and a custom type: the column holds an int, and
   * RatingOptionConverter maps it to and from the RatingOption value on the entity, so the stored
   * type and the converter change together.
   */
  public final static Property<Observation> ratingOption =
      new Property<>(__INSTANCE, 8, 7, int.class, "ratingOption", false, "ratingOption",  RatingOptionConverter.class, RatingOption.class);

  public final static Property<Observation> ratingDisplayType =
      new Property<>(__INSTANCE, 9, 18, int.class, "ratingDisplayType", false, "ratingDisplayType",  RatingDisplayTypeConverter.class, RatingDisplayType.class);

  /**
   * Stored as a String column while the entity field is a List; RatingConverter translates between
   * them, so the database only sees the converted string.
   */
  public final static Property<Observation> ratings =
      new Property<>(__INSTANCE, 10, 8, String.class, "ratings", false, "ratings",  RatingConverter.class, List.class);

  public final static Property<Observation> signaturePreference =
      new Property<>(__INSTANCE, 11, 19, String.class, "signaturePreference", false, "signaturePreference",  SignaturePreferenceConverter.class, SignaturePreference.class);

  public final static Property<Observation> eSignature =
      new Property<>(__INSTANCE, 12, 20, String.class, "eSignature");

  public final static Property<Observation> isChecklistSigned =
      new Property<>(__INSTANCE, 13, 22, boolean.class, "isChecklistSigned");

  public final static Property<Observation> observationActions =
      new Property<>(__INSTANCE, 14, 9, String.class, "observationActions", false, "observationActions",  ObservationAction.ObservationActionListConverter.class, List.class);

  public final static Property<Observation> showRating =
      new Property<>(__INSTANCE, 15, 10, boolean.class, "showRating");

  public final static Property<Observation> status =
      new Property<>(__INSTANCE, 16, 11, String.class, "status");

  public final static Property<Observation> statusId =
      new Property<>(__INSTANCE, 17, 12, int.class, "statusId");

  public final static Property<Observation> competencyValidationSyncStatus =
      new Property<>(__INSTANCE, 18, 16, int.class, "competencyValidationSyncStatus", false, "competencyValidationSyncStatus",  CompetencyValidationSyncStatusConverter.class, CompetencyValidationSyncStatus.class);

  public final static Property<Observation> noteSyncStatus =
      new Property<>(__INSTANCE, 19, 17, int.class, "noteSyncStatus", false, "noteSyncStatus",  NoteSyncStatusConverter.class, NoteSyncStatus.class);

  public final static Property<Observation> attachmentSyncStatus =
      new Property<>(__INSTANCE, 20, 21, int.class, "attachmentSyncStatus", false, "attachmentSyncStatus",  AttachmentSyncStatusConverterForObservation.class, AttachmentSyncStatusForObservation.class);

  public final static Property<Observation> isManagerApprovalRequired =
      new Property<>(__INSTANCE, 21, 23, boolean.class, "isManagerApprovalRequired");

  public final static Property<Observation> isApprovalSubmittedInOffline =
      new Property<>(__INSTANCE, 22, 24, boolean.class, "isApprovalSubmittedInOffline");

  /**
   * Declared as boxed Long rather than long, unlike the other numeric properties, so this column
   * can hold null.
   */
  public final static Property<Observation> managerId =
      new Property<>(__INSTANCE, 23, 25, Long.class, "managerId");

  /**
   * Holds the id of the linked ObserveePerson. Both the observeePerson relation below and
   * ObserveePerson_.observations read this property, so it must be initialized before either
   * relation field.
   */
  public final static Property<Observation> observeePersonId =
      new Property<>(__INSTANCE, 24, 14, long.class, "observeePersonId", true);

  /**
   * Entries must stay in ordinal order, since each ordinal names its index here; getAllProperties
   * hands back this array itself.
   */
  public final static Property<Observation>[] __ALL_PROPERTIES = new Property[]{
      id,
      title,
      description,
      dueDate,
      dueDateFormatted,
      observationId,
      modelId,
      percentComplete,
      ratingOption,
      ratingDisplayType,
      ratings,
      signaturePreference,
      eSignature,
      isChecklistSigned,
      observationActions,
      showRating,
      status,
      statusId,
      competencyValidationSyncStatus,
      noteSyncStatus,
      attachmentSyncStatus,
      isManagerApprovalRequired,
      isApprovalSubmittedInOffline,
      managerId,
      observeePersonId
  };

  public final static Property<Observation> __ID_PROPERTY = id;

  /**
   * To-one link: the ObserveePerson id is kept in observeePersonId, and the getter exposes the
   * entity's ToOne field. Initializing this touches ObserveePerson_, whose own relation reads
   * Observation_.__INSTANCE and observeePersonId in return; both are already set above, so the
   * circular reference still sees non-null values.
   */
  public final static RelationInfo<Observation, ObserveePerson> observeePerson
          = new RelationInfo<>(__INSTANCE, ObserveePerson_.__INSTANCE,
          observeePersonId,
          new ToOneGetter<Observation, ObserveePerson>() {
            @Override
            public ToOne<ObserveePerson> getToOne(Observation entity) {
              return entity.observeePerson;
            }
          });

  /**
   * To-many backlink: the list on Observation holds Competency rows whose
   * Competency_.observationId equals this observation's id, and the second getter returns the
   * ToOne on the Competency side that points back here.
   */
  public final static RelationInfo<Observation, Competency> competencies
          = new RelationInfo<>(__INSTANCE, Competency_.__INSTANCE,
          new ToManyGetter<Observation, Competency>() {
            @Override
            public List<Competency> getToMany(Observation entity) {
              return entity.competencies;
            }
          },
          Competency_.observationId,
          new ToOneGetter<Competency, Observation>() {
            @Override
            public ToOne<Observation> getToOne(Competency entity) {
              return entity.observation;
            }
          });

  /**
   * Same backlink shape for notes, matched through ObservationNote_.observationId and the note's
   * observation ToOne.
   */
  public final static RelationInfo<Observation, ObservationNote> observationNote
          = new RelationInfo<>(__INSTANCE, ObservationNote_.__INSTANCE,
          new ToManyGetter<Observation, ObservationNote>() {
            @Override
            public List<ObservationNote> getToMany(Observation entity) {
              return entity.observationNote;
            }
          },
          ObservationNote_.observationId,
          new ToOneGetter<ObservationNote, Observation>() {
            @Override
            public ToOne<Observation> getToOne(ObservationNote entity) {
              return entity.observation;
            }
          });

  /**
   * Same backlink shape for history items, matched through
   * ObservationHistoryItemDetails_.observationId.
   */
  public final static RelationInfo<Observation, ObservationHistoryItemDetails> observationHistory
          = new RelationInfo<>(__INSTANCE, ObservationHistoryItemDetails_.__INSTANCE,
          new ToManyGetter<Observation, ObservationHistoryItemDetails>() {
            @Override
            public List<ObservationHistoryItemDetails> getToMany(Observation entity) {
              return entity.observationHistory;
            }
          },
          ObservationHistoryItemDetails_.observationId,
          new ToOneGetter<ObservationHistoryItemDetails, Observation>() {
            @Override
            public ToOne<Observation> getToOne(ObservationHistoryItemDetails entity) {
              return entity.observation;
            }
          });

  /**
   * The unchecked warning comes from __ALL_PROPERTIES being built as a raw Property array, since
   * Java cannot create a generic array.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Property<Observation>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<Observation> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public Property<Observation> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<Observation> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<Observation> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }



  /**
   * Reads the key through getId; a single instance is shared as __ID_GETTER and returned by
   * getIdGetter.
   */
  @Internal
  public static final class ObservationIdGetter implements IdGetter<Observation> {
    @Override
    public long getId(Observation entity) {
      return entity.getId();
    }
  }

}
