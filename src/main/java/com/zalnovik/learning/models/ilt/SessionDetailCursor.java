/*
 * Writes SessionDetail entities into the ObjectBox store for one transaction and native cursor
 * handle. put reads every field, gives each null value the property id 0 so its slot carries
 * nothing, and passes the values in batches of the library's collect calls; the first call is
 * flagged 1 and the last carries the entity id and flag 2 and returns the assigned id. After that
 * the id is written back, the store is attached to the entity and its iltParts list is applied.
 * The property ids are copied once from SessionDetail_ into static ints, and the two converters
 * turn object fields into strings.
 */
package com.zalnovik.learning.models.ilt;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class SessionDetailCursor extends Cursor<SessionDetail> {
  /**
   * Each cursor holds its own converter instances; put calls them only for non-null values.
   */
  private final TrainingContactConverter trainingContactConverter = new TrainingContactConverter();

  private final UserSettingsConverter userSettingsConverter = new UserSettingsConverter();

  /**
   * Same id getter instance that SessionDetail_ exposes; getId delegates to it.
   */
  private final static SessionDetail_.SessionDetailIdGetter ID_GETTER = SessionDetail_.__ID_GETTER;

  /**
   * Property ids cached as ints so put does not dereference a SessionDetail_ Property for every
   * field.
   */
  private final static int __ID_withdrawlPenalties = SessionDetail_.withdrawlPenalties.id;
  private final static int __ID_withdrawlRefunds = SessionDetail_.withdrawlRefunds.id;
  private final static int __ID_key = SessionDetail_.key.id;
  private final static int __ID_availableLanguagesString = SessionDetail_.availableLanguagesString.id;
  private final static int __ID_description = SessionDetail_.description.id;
  private final static int __ID_descriptionUnformatted = SessionDetail_.descriptionUnformatted.id;
  private final static int __ID_durationString = SessionDetail_.durationString.id;
  private final static int __ID_loId = SessionDetail_.loId.id;
  private final static int __ID_eventLoId = SessionDetail_.eventLoId.id;
  private final static int __ID_locationAddressString = SessionDetail_.locationAddressString.id;
  private final static int __ID_locationString = SessionDetail_.locationString.id;
  private final static int __ID_noShowPenaltyString = SessionDetail_.noShowPenaltyString.id;
  private final static int __ID_partsCountString = SessionDetail_.partsCountString.id;
  private final static int __ID_priceString = SessionDetail_.priceString.id;
  private final static int __ID_priceWithTrainingUnitsString = SessionDetail_.priceWithTrainingUnitsString.id;
  private final static int __ID_provider = SessionDetail_.provider.id;
  private final static int __ID_registrationDeadlineLocalFullString = SessionDetail_.registrationDeadlineLocalFullString.id;
  private final static int __ID_sessionId = SessionDetail_.sessionId.id;
  private final static int __ID_subjectsString = SessionDetail_.subjectsString.id;
  private final static int __ID_startEndLocalFullString = SessionDetail_.startEndLocalFullString.id;
  private final static int __ID_thumbnailImage = SessionDetail_.thumbnailImage.id;
  private final static int __ID_title = SessionDetail_.title.id;
  private final static int __ID_userLoDueDate = SessionDetail_.userLoDueDate.id;
  private final static int __ID_userLoStatus = SessionDetail_.userLoStatus.id;
  private final static int __ID_trainingContact = SessionDetail_.trainingContact.id;
  private final static int __ID_userSettings = SessionDetail_.userSettings.id;
  private final static int __ID_locator = SessionDetail_.locator.id;
  private final static int __ID_numberOfRegisteredUsers = SessionDetail_.numberOfRegisteredUsers.id;
  private final static int __ID_numberOfSeatsAvailable = SessionDetail_.numberOfSeatsAvailable.id;
  private final static int __ID_registrationMaximum = SessionDetail_.registrationMaximum.id;
  private final static int __ID_hasAvailableSeats = SessionDetail_.hasAvailableSeats.id;
  private final static int __ID_isInUserTranscript = SessionDetail_.isInUserTranscript.id;
  private final static int __ID_averageRating = SessionDetail_.averageRating.id;
  private final static int __ID_credits = SessionDetail_.credits.id;
  private final static int __ID_isMobile = SessionDetail_.isMobile.id;
  private final static int __ID_isVilt = SessionDetail_.isVilt.id;
  private final static int __ID_priceIsZero = SessionDetail_.priceIsZero.id;

  @Override
  public long getId(SessionDetail entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(SessionDetail entity) {
    List<String> withdrawlPenaltiesClone = entity.getWithdrawlPenalties();
    // Pattern for every nullable field: a null value gets id 0, which tells the collect call to
    // skip that slot, so null is stored as absent rather than as a value.
    int __id11 = withdrawlPenaltiesClone != null ? __ID_withdrawlPenalties : 0;
    List<String> withdrawlRefundsClone = entity.getWithdrawlRefunds();
    int __id12 = withdrawlRefundsClone != null ? __ID_withdrawlRefunds : 0;
    String keyClone = entity.getKey();
    int __id2 = keyClone != null ? __ID_key : 0;
    String availableLanguagesStringClone = entity.getAvailableLanguagesString();
    int __id3 = availableLanguagesStringClone != null ? __ID_availableLanguagesString : 0;
    String descriptionClone = entity.getDescription();
    int __id4 = descriptionClone != null ? __ID_description : 0;
    String descriptionUnformattedClone = entity.getDescriptionUnformatted();
    int __id5 = descriptionUnformattedClone != null ? __ID_descriptionUnformatted : 0;
    String durationStringClone = entity.getDurationString();
    int __id6 = durationStringClone != null ? __ID_durationString : 0;
    String loIdClone = entity.getLoId();
    int __id7 = loIdClone != null ? __ID_loId : 0;
    String eventLoIdClone = entity.getEventLoId();
    int __id8 = eventLoIdClone != null ? __ID_eventLoId : 0;
    String locationAddressStringClone = entity.getLocationAddressString();
    int __id9 = locationAddressStringClone != null ? __ID_locationAddressString : 0;
    String locationStringClone = entity.getLocationString();
    int __id10 = locationStringClone != null ? __ID_locationString : 0;
    // Flag 1 marks this as the first call of the put; each later call passes 0 except the final
    // one.
    collectStringList(this.cursor, 0, 1, __id11, withdrawlPenaltiesClone);
    // A null list has id 0 here and so writes nothing for withdrawlRefunds.
    collectStringList(this.cursor, 0, 0, __id12, withdrawlRefundsClone);
    String noShowPenaltyStringClone = entity.getNoShowPenaltyString();
    int __id13 = noShowPenaltyStringClone != null ? __ID_noShowPenaltyString : 0;
    String partsCountStringClone = entity.getPartsCountString();
    int __id14 = partsCountStringClone != null ? __ID_partsCountString : 0;
    String priceStringClone = entity.getPriceString();
    int __id15 = priceStringClone != null ? __ID_priceString : 0;
    String priceWithTrainingUnitsStringClone = entity.getPriceWithTrainingUnitsString();
    int __id16 = priceWithTrainingUnitsStringClone != null ? __ID_priceWithTrainingUnitsString : 0;
    String providerClone = entity.getProvider();
    int __id17 = providerClone != null ? __ID_provider : 0;
    String registrationDeadlineLocalFullStringClone = entity.getRegistrationDeadlineLocalFullString();
    int __id18 = registrationDeadlineLocalFullStringClone != null ? __ID_registrationDeadlineLocalFullString : 0;
    String sessionIdClone = entity.getSessionId();
    int __id19 = sessionIdClone != null ? __ID_sessionId : 0;
    String subjectsStringClone = entity.getSubjectsString();
    int __id20 = subjectsStringClone != null ? __ID_subjectsString : 0;
    String startEndLocalFullStringClone = entity.getStartEndLocalFullString();
    int __id21 = startEndLocalFullStringClone != null ? __ID_startEndLocalFullString : 0;
    String thumbnailImageClone = entity.getThumbnailImage();
    int __id22 = thumbnailImageClone != null ? __ID_thumbnailImage : 0;
    String titleClone = entity.getTitle();
    int __id23 = titleClone != null ? __ID_title : 0;
    // Each collect400000 call carries four id/string pairs, so the 20 strings above take five
    // calls grouped in field order.
    collect400000(this.cursor, 0, 0, __id2, keyClone, __id3, availableLanguagesStringClone, __id4, descriptionClone, __id5, descriptionUnformattedClone);
    collect400000(this.cursor, 0, 0, __id6, durationStringClone, __id7, loIdClone, __id8, eventLoIdClone, __id9, locationAddressStringClone);
    collect400000(this.cursor, 0, 0, __id10, locationStringClone, __id13, noShowPenaltyStringClone, __id14, partsCountStringClone, __id15, priceStringClone);
    collect400000(this.cursor, 0, 0, __id16, priceWithTrainingUnitsStringClone, __id17, providerClone, __id18, registrationDeadlineLocalFullStringClone, __id19, sessionIdClone);
    collect400000(this.cursor, 0, 0, __id20, subjectsStringClone, __id21, startEndLocalFullStringClone, __id22, thumbnailImageClone, __id23, titleClone);
    String userLoDueDateClone = entity.getUserLoDueDate();
    int __id24 = userLoDueDateClone != null ? __ID_userLoDueDate : 0;
    String userLoStatusClone = entity.getUserLoStatus();
    int __id25 = userLoStatusClone != null ? __ID_userLoStatus : 0;
    TrainingContact trainingContactClone = entity.getTrainingContact();
    int __id26 = trainingContactClone != null ? __ID_trainingContact : 0;
    // The converter is skipped when the contact is null, so it never receives null and the slot
    // stays empty.
    String trainingContactClone2 = __id26 != 0 ? trainingContactConverter.convertToDatabaseValue(trainingContactClone) : null;
    UserSettings userSettingsClone = entity.getUserSettings();
    int __id27 = userSettingsClone != null ? __ID_userSettings : 0;
    String userSettingsClone2 = __id27 != 0 ? userSettingsConverter.convertToDatabaseValue(userSettingsClone) : null;
    Integer locatorClone = entity.getLocator();
    int __id28 = locatorClone != null ? __ID_locator : 0;
    Integer numberOfRegisteredUsersClone = entity.getNumberOfRegisteredUsers();
    int __id29 = numberOfRegisteredUsersClone != null ? __ID_numberOfRegisteredUsers : 0;
    Integer numberOfSeatsAvailableClone = entity.getNumberOfSeatsAvailable();
    int __id30 = numberOfSeatsAvailableClone != null ? __ID_numberOfSeatsAvailable : 0;
    Integer registrationMaximumClone = entity.getRegistrationMaximum();
    int __id31 = registrationMaximumClone != null ? __ID_registrationMaximum : 0;
    Float averageRatingClone = entity.getAverageRating();
    int __id32 = averageRatingClone != null ? __ID_averageRating : 0;
    Double creditsClone = entity.getCredits();
    int __id33 = creditsClone != null ? __ID_credits : 0;
    // The two converted strings travel in the same batch as the two due-date and status strings.
    collect400000(this.cursor, 0, 0, __id24, userLoDueDateClone, __id25, userLoStatusClone, __id26, trainingContactClone2, __id27, userSettingsClone2);
    // The four leading id-0/null pairs are empty slots. Nullable numbers send 0 as a placeholder
    // value when their id is 0, for example a null locator gives id 0 and value 0, which is
    // ignored. hasAvailableSeats and isInUserTranscript are primitives and are always written as 1
    // or 0.
    collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id28, __id28 != 0 ? locatorClone.intValue() : 0, __id29, __id29 != 0 ? numberOfRegisteredUsersClone.intValue() : 0, __id30, __id30 != 0 ? numberOfSeatsAvailableClone.intValue() : 0, __id31, __id31 != 0 ? registrationMaximumClone.intValue() : 0, __ID_hasAvailableSeats, entity.getHasAvailableSeats() ? 1 : 0, __ID_isInUserTranscript, entity.isInUserTranscript() ? 1 : 0, __id32, __id32 != 0 ? averageRatingClone.floatValue() : (float) 0, __id33, __id33 != 0 ? creditsClone.doubleValue() : 0.0);
    // priceIsZero is the only nullable Boolean: null is skipped, false is stored as 0 and true as
    // 1.
    Boolean priceIsZeroClone = entity.getPriceIsZero();
    int __id34 = priceIsZeroClone != null ? __ID_priceIsZero : 0;
    // Final call: passes the current id and flag 2 to complete the put, writes isMobile and isVilt
    // as 1 or 0 plus priceIsZero, and leaves the last pair empty. It returns the id the store
    // uses, which for a new entity with id 0 is a newly assigned one.
    long __assignedId = collect004000(this.cursor, entity.getId(), 2, __ID_isMobile, entity.isMobile() ? 1 : 0, __ID_isVilt, entity.isVilt() ? 1 : 0, __id34, (__id34 == 0 || !priceIsZeroClone.booleanValue()) ? 0 : 1, 0, 0);
    // Writing the id back lets later puts update this row instead of inserting another.
    entity.setId(__assignedId);
    // Must precede the ToMany step so the entity's relations can reach the store.
    attachEntity(entity);
    // Runs after the id is assigned, because pending changes to iltParts need the owner's id to
    // link each IltPart.
    checkApplyToManyToDb(entity.iltParts, IltPart.class);
    return __assignedId;
  }

  /**
   * Passes SessionDetail_.__INSTANCE so the base Cursor has this entity's metadata.
   */
  public SessionDetailCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SessionDetail_.__INSTANCE, boxStore);
  }

  @Internal
  public static final class Factory implements CursorFactory<SessionDetail> {
    @Override
    public Cursor<SessionDetail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SessionDetailCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Sets the store on the entity's __boxStore field, from the base cursor's boxStoreForEntities.
   */
  private void attachEntity(SessionDetail entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
