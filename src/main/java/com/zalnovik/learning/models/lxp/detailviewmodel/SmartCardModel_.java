/*
 * Describes the SmartCardModel entity to the ObjectBox store: its class, database name, schema
 * entity id, cursor factory, id accessor, sixty-eight column descriptors and two relations. Each
 * column is a Property built from the shared __INSTANCE, an ordinal, a schema property id, a
 * stored Java type and a name, plus an optional converter between the field's type and the stored
 * type. The interface methods at the end only return these static fields, so the store and every
 * query see one fixed description. Queries build their conditions from the static Property fields,
 * for example SmartCardModel_.title.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel;

import com.zalnovik.learning.models.TrainingOfflineInformation;
import com.zalnovik.learning.models.TrainingOfflineInformation_;
import com.zalnovik.learning.models.TrainingType;
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection;
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.StringFlexMapConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state. Every member is either a static constant or returns one, so a single
 * instance serves every box and query for this entity.
 */
public final class SmartCardModel_ implements EntityInfo<SmartCardModel> {

  // Must be initialized before the properties and relations below, which all refer to it.
  public static final SmartCardModel_ __INSTANCE = new SmartCardModel_();

  /**
   * The entity class. It's recommended to keep this part of the interface "internal" (== for ObjectBox internal use).
   * If you need the class, keep a reference to it yourself.
   */
  
  public static final Class<SmartCardModel> __ENTITY_CLASS = SmartCardModel.class;
  
  /** The database name. */
  public static final String __DB_NAME = "SmartCardModel";
  
  /** The ID of this entity as stored in the FlatBuffers schema. */
  public static final int __ENTITY_ID = 85;
  
  /** The name of this entity. */
  public static final String __ENTITY_NAME = "SmartCardModel";

  /** The cursor factory. It's recommended to keep this part of the interface "internal" (== for ObjectBox internal use). */
  public static final CursorFactory<SmartCardModel> __CURSOR_FACTORY = new SmartCardModelCursor.Factory();
  
  /**
   * Package-private, so only code in this package reaches the id accessor directly; other callers
   * get it through getIdGetter.
   */
  @Internal
  static final SmartCardModelIdGetter __ID_GETTER = new SmartCardModelIdGetter();

  /**
   * Lets the store read an entity's id through a plain method call on the object.
   */
  @Internal
  public static final class SmartCardModelIdGetter implements IdGetter<SmartCardModel> {
    @Override
    public long getId(SmartCardModel object) {
      // Relies on the entity's getId. A null argument raises a NullPointerException here.
      return object.getId();
    }
  }

  /** id ID property */
  public static final Property<SmartCardModel> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");

  /**
   * From here on, the second argument counts up by one and must equal the property's index in
   * __ALL_PROPERTIES. The third argument, the schema property id, does not follow the ordinal:
   * loId is ordinal 1 but id 51. Neither number may be swapped or renumbered when a column is
   * added.
   */
  public static final Property<SmartCardModel> loId = new Property<>(__INSTANCE, 1, 51, String.class, "loId");

  public static final Property<SmartCardModel> key = new Property<>(__INSTANCE, 2, 52, String.class, "key");

  /**
   * Stored as a long column while the field is a TrainingType. TrainingTypeConverter translates in
   * both directions, and the last argument names the field's type. lmsLoType further down reuses
   * this same converter.
   */
  public static final Property<SmartCardModel> type = new Property<>(__INSTANCE, 3, 53, long.class, "type", false, "type", TrainingType.TrainingTypeConverter.class, TrainingType.class);

  public static final Property<SmartCardModel> smartCardId = new Property<>(__INSTANCE, 4, 54, String.class, "smartCardId");

  public static final Property<SmartCardModel> portalUserKey = new Property<>(__INSTANCE, 5, 3, String.class, "portalUserKey");

  public static final Property<SmartCardModel> smartCardKey = new Property<>(__INSTANCE, 6, 66, String.class, "smartCardKey");

  public static final Property<SmartCardModel> myLearningIndex = new Property<>(__INSTANCE, 7, 73, int.class, "myLearningIndex");

  public static final Property<SmartCardModel> slug = new Property<>(__INSTANCE, 8, 4, String.class, "slug");

  public static final Property<SmartCardModel> title = new Property<>(__INSTANCE, 9, 5, String.class, "title");

  public static final Property<SmartCardModel> eclSourceId = new Property<>(__INSTANCE, 10, 6, String.class, "eclSourceId");

  /**
   * Same converter pattern as type: the SmartCardType field is kept in a long column.
   * smartCardSubType below does the same with its own converter.
   */
  public static final Property<SmartCardModel> smartCardType = new Property<>(__INSTANCE, 11, 7, long.class, "smartCardType", false, "smartCardType", SmartCardType.SmartCardTypeConverter.class, SmartCardType.class);

  public static final Property<SmartCardModel> smartCardSubType = new Property<>(__INSTANCE, 12, 8, long.class, "smartCardSubType", false, "smartCardSubType", SmartCardSubType.SmartCardSubTypeConverter.class, SmartCardSubType.class);

  public static final Property<SmartCardModel> actualCardType = new Property<>(__INSTANCE, 13, 64, String.class, "actualCardType");

  public static final Property<SmartCardModel> actualCardSubtype = new Property<>(__INSTANCE, 14, 65, String.class, "actualCardSubtype");

  public static final Property<SmartCardModel> cardTypeDisplay = new Property<>(__INSTANCE, 15, 9, String.class, "cardTypeDisplay");

  public static final Property<SmartCardModel> isContentAllowed = new Property<>(__INSTANCE, 16, 10, boolean.class, "isContentAllowed");

  public static final Property<SmartCardModel> isSupportedCard = new Property<>(__INSTANCE, 17, 11, boolean.class, "isSupportedCard");

  public static final Property<SmartCardModel> cardImageURL = new Property<>(__INSTANCE, 18, 12, String.class, "cardImageURL");

  public static final Property<SmartCardModel> cardDescription = new Property<>(__INSTANCE, 19, 13, String.class, "cardDescription");

  public static final Property<SmartCardModel> displayDuration = new Property<>(__INSTANCE, 20, 14, String.class, "displayDuration");

  /**
   * A structured author value kept in a String column through AuthorProviderDetailConverter, so
   * the stored text is whatever that converter writes.
   */
  public static final Property<SmartCardModel> authorProviderDetail = new Property<>(__INSTANCE, 21, 15, String.class, "authorProviderDetail", false, "authorProviderDetail", AuthorProviderDetail.AuthorProviderDetailConverter.class, AuthorProviderDetail.class);

  /**
   * A boxed Long, unlike the primitive long columns, so the field can be null. The Boolean columns
   * from isPublic through hidden follow the same rule, as do completedPercentage, rating and
   * totalRatingCount.
   */
  public static final Property<SmartCardModel> authorID = new Property<>(__INSTANCE, 22, 16, Long.class, "authorID");

  public static final Property<SmartCardModel> publishedDate = new Property<>(__INSTANCE, 23, 17, String.class, "publishedDate");

  public static final Property<SmartCardModel> skills = new Property<>(__INSTANCE, 24, 18, String.class, "skills");

  public static final Property<SmartCardModel> skillLevel = new Property<>(__INSTANCE, 25, 19, String.class, "skillLevel");

  public static final Property<SmartCardModel> tags = new Property<>(__INSTANCE, 26, 20, String.class, "tags");

  public static final Property<SmartCardModel> isPublic = new Property<>(__INSTANCE, 27, 21, Boolean.class, "isPublic");

  public static final Property<SmartCardModel> isPaid = new Property<>(__INSTANCE, 28, 22, Boolean.class, "isPaid");

  public static final Property<SmartCardModel> isUserNotPaidForCard = new Property<>(__INSTANCE, 29, 23, Boolean.class, "isUserNotPaidForCard");

  public static final Property<SmartCardModel> paidByUser = new Property<>(__INSTANCE, 30, 24, Boolean.class, "paidByUser");

  public static final Property<SmartCardModel> hidden = new Property<>(__INSTANCE, 31, 25, Boolean.class, "hidden");

  public static final Property<SmartCardModel> uniqueCode = new Property<>(__INSTANCE, 32, 59, String.class, "uniqueCode");

  public static final Property<SmartCardModel> language = new Property<>(__INSTANCE, 33, 26, String.class, "language", false, "language", LanguageDetail.LanguageDetailConverter.class, LanguageDetail.class);

  /**
   * A List of LanguageDetail held in one String column. The declared field type is the raw List,
   * and LanguageDetailListConverter turns the whole list into that single value.
   */
  public static final Property<SmartCardModel> supportedLanguageList = new Property<>(__INSTANCE, 34, 27, String.class, "supportedLanguageList", false, "supportedLanguageList", LanguageDetail.LanguageDetailListConverter.class, List.class);

  /**
   * A java.util.Date field with no converter, because ObjectBox stores Date values directly.
   */
  public static final Property<SmartCardModel> dueDate = new Property<>(__INSTANCE, 35, 28, Date.class, "dueDate");

  public static final Property<SmartCardModel> assignedBy = new Property<>(__INSTANCE, 36, 29, String.class, "assignedBy");

  public static final Property<SmartCardModel> assignmentPriority = new Property<>(__INSTANCE, 37, 57, String.class, "assignmentPriority", false, "assignmentPriority", AssignmentPriority.AssignmentPriorityConverter.class, AssignmentPriority.class);

  public static final Property<SmartCardModel> isAssigned = new Property<>(__INSTANCE, 38, 56, boolean.class, "isAssigned");

  public static final Property<SmartCardModel> isLXPRequired = new Property<>(__INSTANCE, 39, 47, boolean.class, "isLXPRequired");

  public static final Property<SmartCardModel> isCompleted = new Property<>(__INSTANCE, 40, 30, boolean.class, "isCompleted");

  /**
   * Integer rather than int, so a percentage may be absent. Nothing here limits its range.
   */
  public static final Property<SmartCardModel> completedPercentage = new Property<>(__INSTANCE, 41, 31, Integer.class, "completedPercentage");

  public static final Property<SmartCardModel> completionState = new Property<>(__INSTANCE, 42, 32, String.class, "completionState");

  public static final Property<SmartCardModel> statusDisplay = new Property<>(__INSTANCE, 43, 33, String.class, "statusDisplay");

  /**
   * The action list is stored as a single String through CardSupportedActionListConverter. The
   * channels, teams and contributors columns below use the same list-to-String pattern, each with
   * its own converter.
   */
  public static final Property<SmartCardModel> supportedActionList = new Property<>(__INSTANCE, 44, 34, String.class, "supportedActionList", false, "supportedActionList", CardSupportedAction.CardSupportedActionListConverter.class, List.class);

  public static final Property<SmartCardModel> isMarkCompleteAllowed = new Property<>(__INSTANCE, 45, 35, boolean.class, "isMarkCompleteAllowed");

  /**
   * A boxed Boolean, so null stays distinct from false for this flag.
   */
  public static final Property<SmartCardModel> canMarkCompleteContentInlineConfig = new Property<>(__INSTANCE, 46, 67, Boolean.class, "canMarkCompleteContentInlineConfig");

  public static final Property<SmartCardModel> externalId = new Property<>(__INSTANCE, 47, 36, String.class, "externalId");

  public static final Property<SmartCardModel> externalContentStatus = new Property<>(__INSTANCE, 48, 58, String.class, "externalContentStatus");

  public static final Property<SmartCardModel> lmsLoType = new Property<>(__INSTANCE, 49, 63, long.class, "lmsLoType", false, "lmsLoType", TrainingType.TrainingTypeConverter.class, TrainingType.class);

  public static final Property<SmartCardModel> isLiked = new Property<>(__INSTANCE, 50, 37, boolean.class, "isLiked");

  public static final Property<SmartCardModel> isBookmarked = new Property<>(__INSTANCE, 51, 38, boolean.class, "isBookmarked");

  public static final Property<SmartCardModel> isReported = new Property<>(__INSTANCE, 52, 61, boolean.class, "isReported");

  public static final Property<SmartCardModel> viewsCount = new Property<>(__INSTANCE, 53, 39, int.class, "viewsCount");

  public static final Property<SmartCardModel> likeCount = new Property<>(__INSTANCE, 54, 40, int.class, "likeCount");

  public static final Property<SmartCardModel> commentCount = new Property<>(__INSTANCE, 55, 41, long.class, "commentCount");

  public static final Property<SmartCardModel> rating = new Property<>(__INSTANCE, 56, 42, Long.class, "rating");

  /**
   * The only byte[] column. StringFlexMapConverter from ObjectBox turns a Map with String keys
   * into FlexBuffers bytes and back, so the map's values must be types that converter accepts.
   */
  public static final Property<SmartCardModel> allRatings = new Property<>(__INSTANCE, 57, 43, byte[].class, "allRatings", false, "allRatings", StringFlexMapConverter.class, Map.class);

  public static final Property<SmartCardModel> state = new Property<>(__INSTANCE, 58, 62, String.class, "state");

  public static final Property<SmartCardModel> userRating = new Property<>(__INSTANCE, 59, 44, int.class, "userRating");

  public static final Property<SmartCardModel> totalRatingCount = new Property<>(__INSTANCE, 60, 45, Integer.class, "totalRatingCount");

  public static final Property<SmartCardModel> isCardAccessible = new Property<>(__INSTANCE, 61, 48, boolean.class, "isCardAccessible");

  public static final Property<SmartCardModel> message = new Property<>(__INSTANCE, 62, 50, String.class, "message");

  public static final Property<SmartCardModel> eclSourceTypeName = new Property<>(__INSTANCE, 63, 68, String.class, "eclSourceTypeName");

  public static final Property<SmartCardModel> channels = new Property<>(__INSTANCE, 64, 70, String.class, "channels", false, "channels", Channel.ChannelListConverter.class, List.class);

  public static final Property<SmartCardModel> teams = new Property<>(__INSTANCE, 65, 71, String.class, "teams", false, "teams", Group.GroupListConverter.class, List.class);

  public static final Property<SmartCardModel> contributors = new Property<>(__INSTANCE, 66, 72, String.class, "contributors", false, "contributors", Contributor.ContributorListConverter.class, List.class);

  /**
   * Holds the target id of the trainingOfflineInformation to-one relation. The RelationInfo below
   * names this property as its key, so the two must stay in step. Its ordinal, 67, is the highest
   * and matches the final entry of __ALL_PROPERTIES.
   */
  public static final Property<SmartCardModel> trainingOfflineInformationId = new Property<>(__INSTANCE, 67, 69, long.class, "trainingOfflineInformationId", true);

  
  /**
   * The array is built from raw Property elements, which is why the unchecked warning is
   * suppressed. Entries must follow the ordinals from 0 to 67, since each ordinal is its position
   * here, giving 68 entries in all.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SmartCardModel>[] __ALL_PROPERTIES = new Property[]{
    
          id,
    
          loId,
    
          key,
    
          type,
    
          smartCardId,
    
          portalUserKey,
    
          smartCardKey,
    
          myLearningIndex,
    
          slug,
    
          title,
    
          eclSourceId,
    
          smartCardType,
    
          smartCardSubType,
    
          actualCardType,
    
          actualCardSubtype,
    
          cardTypeDisplay,
    
          isContentAllowed,
    
          isSupportedCard,
    
          cardImageURL,
    
          cardDescription,
    
          displayDuration,
    
          authorProviderDetail,
    
          authorID,
    
          publishedDate,
    
          skills,
    
          skillLevel,
    
          tags,
    
          isPublic,
    
          isPaid,
    
          isUserNotPaidForCard,
    
          paidByUser,
    
          hidden,
    
          uniqueCode,
    
          language,
    
          supportedLanguageList,
    
          dueDate,
    
          assignedBy,
    
          assignmentPriority,
    
          isAssigned,
    
          isLXPRequired,
    
          isCompleted,
    
          completedPercentage,
    
          completionState,
    
          statusDisplay,
    
          supportedActionList,
    
          isMarkCompleteAllowed,
    
          canMarkCompleteContentInlineConfig,
    
          externalId,
    
          externalContentStatus,
    
          lmsLoType,
    
          isLiked,
    
          isBookmarked,
    
          isReported,
    
          viewsCount,
    
          likeCount,
    
          commentCount,
    
          rating,
    
          allRatings,
    
          state,
    
          userRating,
    
          totalRatingCount,
    
          isCardAccessible,
    
          message,
    
          eclSourceTypeName,
    
          channels,
    
          teams,
    
          contributors,
    
          trainingOfflineInformationId
  };
  
  /**
   * Exposes the id property under the name that getIdProperty returns. It is the same object as
   * id.
   */
  public static final Property<SmartCardModel> __ID_PROPERTY = id;

  /** To-one relation to TrainingOfflineInformation, keyed by trainingOfflineInformationId. */
  public static final RelationInfo<SmartCardModel, TrainingOfflineInformation>
      trainingOfflineInformation = new RelationInfo<>(__INSTANCE,
      TrainingOfflineInformation_.__INSTANCE,
      trainingOfflineInformationId,
      new ToOneGetter<SmartCardModel, TrainingOfflineInformation>() {

        // Gives the store the entity's ToOne field, through which the related
        // TrainingOfflineInformation and its id are read and set.
        @Override
        public ToOne<TrainingOfflineInformation> getToOne(SmartCardModel entity) {
          return entity.trainingOfflineInformation;
        }
      });

  /**
   * A to-many link between cards and SmartCardCollection. The first getter returns a card's
   * collection list and the second returns a collection's card list, so the link can be walked
   * from either end. The final argument, 10, is the relation id passed to ObjectBox.
   */
  public static final RelationInfo<SmartCardModel, SmartCardCollection> smartCardCollections =
      new RelationInfo<>(__INSTANCE,
          SmartCardCollection_.__INSTANCE,
          new ToManyGetter<SmartCardModel, SmartCardCollection>() {
            // Returns the entity's own list field itself.
            @Override
            public List<SmartCardCollection> getToMany(SmartCardModel entity) {
              return entity.smartCardCollections;
            }

          },
          new ToManyGetter<SmartCardCollection, SmartCardModel>() {
            // The reverse side reads smartCards on a SmartCardCollection, the same links seen from
            // the collection.
            @Override
            public List<SmartCardModel> getToMany(SmartCardCollection entity) {
              return entity.smartCards;
            }
          },
          10);
  
  /**
   * Returns the shared static array itself, so a caller that writes into it changes it for every
   * later user.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Property<SmartCardModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  
  /**
   * Always the id property at ordinal 0.
   */
  @Override
  public Property<SmartCardModel> getIdProperty() {
    return __ID_PROPERTY;
  }
  
  /**
   * One shared getter with no state serves every call.
   */
  @Override
  public IdGetter<SmartCardModel> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Each call returns the same factory instance, which creates SmartCardModelCursor instances for
   * the store.
   */
  @Override
  public CursorFactory<SmartCardModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<SmartCardModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Holds the same text as getDbName. The two would differ only if one of the constants changed.
   */
  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Returns 85, the schema entity id that the store's model must hold for this entity.
   */
  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }
}
