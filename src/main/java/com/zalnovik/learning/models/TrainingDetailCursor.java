/*
 * Writes TrainingDetail objects into their ObjectBox box. The four string-list properties each
 * pass through their own StringListConverter into a string column, while the numbers go into int,
 * long and float slots. put reads all 17 properties, leaves out the null ones, and spreads them
 * over five native collect calls in a fixed order. The id returned by the last call is written
 * back on the entity.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;
import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox Cursor implementation for "TrainingDetail". Do not create instances of this directly; use
 * {@link TrainingDetail_#__CURSOR_FACTORY}.
 */
public final class TrainingDetailCursor extends Cursor<TrainingDetail> {

    @Internal
    public static final class Factory implements CursorFactory<TrainingDetail> {
        @Override
        public Cursor<TrainingDetail> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            // Binds the new cursor to the given transaction and its native cursor handle.
            return new TrainingDetailCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads an entity's id so the box can tell a new object (id 0) from a stored one.
     */
    private static final TrainingDetail_.TrainingDetailIdGetter ID_GETTER = TrainingDetail_.__ID_GETTER;

    /**
     * One converter per list property, held per cursor instance, so cursors never share them.
     */
    private final StringListConverter availableLanguagesConverter = new StringListConverter();
    private final StringListConverter objectivesConverter = new StringListConverter();
    private final StringListConverter providersConverter = new StringListConverter();
    private final StringListConverter topicsConverter = new StringListConverter();

    /**
     * Model ids of the 17 properties; each one labels a slot in the collect calls.
     */
    private static final int __ID_averageRating = TrainingDetail_.averageRating.id;
    private static final int __ID_availableLanguages = TrainingDetail_.availableLanguages.id;
    private static final int __ID_credits = TrainingDetail_.credits.id;
    private static final int __ID_creditsLong = TrainingDetail_.creditsLong.id;
    private static final int __ID_currentRegistration = TrainingDetail_.currentRegistration.id;
    private static final int __ID_description = TrainingDetail_.description.id;
    private static final int __ID_descriptionUnformatted = TrainingDetail_.descriptionUnformatted.id;
    private static final int __ID_eventNumber = TrainingDetail_.eventNumber.id;
    private static final int __ID_maximumRegistration = TrainingDetail_.maximumRegistration.id;
    private static final int __ID_objectives = TrainingDetail_.objectives.id;
    private static final int __ID_price = TrainingDetail_.price.id;
    private static final int __ID_providers = TrainingDetail_.providers.id;
    private static final int __ID_registrationDeadline = TrainingDetail_.registrationDeadline.id;
    private static final int __ID_seatsAvailable = TrainingDetail_.seatsAvailable.id;
    private static final int __ID_topics = TrainingDetail_.topics.id;
    private static final int __ID_trainingKey = TrainingDetail_.trainingKey.id;
    private static final int __ID_trainingUnits = TrainingDetail_.trainingUnits.id;

    /**
     * The super constructor ties the cursor to the TrainingDetail entity info.
     */
    public TrainingDetailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingDetail_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingDetail entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box. A property id of 0 leaves a slot unused, so null values are not
     * written; the first call opens the object and the last one completes it with its id.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TrainingDetail entity) {

        // Nullable values get their slot id or 0. averageRating and trainingUnits are primitive
        // floats, so they are always written; their default is 0.
        List<String> availableLanguages = entity.getAvailableLanguages();
        int __id2 = availableLanguages != null ? __ID_availableLanguages : 0;
        Integer credits = entity.getCredits();
        int __id3 = credits != null ? __ID_credits : 0;
        Float creditsLong = entity.getCreditsLong();
        int __id4 = creditsLong != null ? __ID_creditsLong : 0;
        Integer currentRegistration = entity.getCurrentRegistration();
        int __id5 = currentRegistration != null ? __ID_currentRegistration : 0;
        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;
        String descriptionUnformatted = entity.getDescriptionUnformatted();
        int __id7 = descriptionUnformatted != null ? __ID_descriptionUnformatted : 0;
        String eventNumber = entity.getEventNumber();
        int __id8 = eventNumber != null ? __ID_eventNumber : 0;
        Integer maximumRegistration = entity.getMaximumRegistration();
        int __id9 = maximumRegistration != null ? __ID_maximumRegistration : 0;
        List<String> objectives = entity.getObjectives();
        int __id10 = objectives != null ? __ID_objectives : 0;
        String price = entity.getPrice();
        int __id11 = price != null ? __ID_price : 0;
        List<String> providers = entity.getProviders();
        int __id12 = providers != null ? __ID_providers : 0;
        String registrationDeadline = entity.getRegistrationDeadline();
        int __id13 = registrationDeadline != null ? __ID_registrationDeadline : 0;
        Integer seatsAvailable = entity.getSeatsAvailable();
        int __id14 = seatsAvailable != null ? __ID_seatsAvailable : 0;
        List<String> topics = entity.getTopics();
        int __id15 = topics != null ? __ID_topics : 0;
        String trainingKey = entity.getTrainingKey();
        int __id16 = trainingKey != null ? __ID_trainingKey : 0;

        // A list is converted only when it is non-null. The Kotlin default emptyList() is
        // non-null, so an empty list still goes through the converter and is stored. The digits in
        // each collect name count its slots of each kind: strings, byte arrays, longs, ints,
        // floats, doubles.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, __id2 != 0 ? availableLanguagesConverter.convertToDatabaseValue(availableLanguages) : null, __id6, description, __id7, descriptionUnformatted, __id8, eventNumber);
        // objectives and providers are converted to strings in the same way, next to the plain
        // strings price and registrationDeadline.
        collect400000(cursor, 0, 0,
                __id10, __id10 != 0 ? objectivesConverter.convertToDatabaseValue(objectives) : null, __id11, price, __id12, __id12 != 0 ? providersConverter.convertToDatabaseValue(providers) : null, __id13, registrationDeadline);
        // topics and trainingKey fill two string slots. credits, currentRegistration and
        // maximumRegistration fill the three int slots, with a 0 placeholder value when absent.
        // averageRating fills the float slot.
        collect313311(cursor, 0, 0,
                __id15, __id15 != 0 ? topicsConverter.convertToDatabaseValue(topics) : null, __id16, trainingKey, 0, null, 0, null, 0, 0, 0, 0, 0, 0, __id3, __id3 != 0 ? credits : 0, __id5, __id5 != 0 ? currentRegistration : 0, __id9, __id9 != 0 ? maximumRegistration : 0, __ID_averageRating, entity.getAverageRating(), 0, 0);
        // collect002033 has two long, three float and three double slots. Only two float slots are
        // used: creditsLong, when present, and trainingUnits.
        collect002033(cursor, 0, 0,
                0, 0, 0, 0, __id4, __id4 != 0 ? creditsLong : 0, __ID_trainingUnits, entity.getTrainingUnits(), 0, 0, 0, 0, 0, 0, 0, 0);
        // seatsAvailable goes into a long slot and is unboxed only when non-null. Passing the
        // entity id makes id 0 insert a new object and any other id replace the stored one.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id14, __id14 != 0 ? seatsAvailable : 0, 0, 0, 0, 0, 0, 0);

        // Writing the id back makes a second put of the same instance update its row instead of
        // inserting a duplicate.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
