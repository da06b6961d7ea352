/*
 * Writes EventDetail objects through a native cursor handle. Each collect call has a fixed number
 * of slots, so the entity's twenty non-id properties are spread over four calls. The first three
 * calls carry four strings each. The last call carries the remaining strings, the number, boolean
 * and decimal values, and the entity id, and only it returns the assigned id that is set back on
 * the entity. Three converter instances turn TrainingContact, UserSettings and TrainingIdList
 * values into stored strings, and property ids come from EventDetail_.
 */
package com.zalnovik.learning.models.ilt;

import com.zalnovik.learning.converters.TrainingIdListConverter;
import com.zalnovik.learning.models.TrainingIdList;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link EventDetail}. Implemented by ObjectBox.
 */
public final class EventDetailCursor extends Cursor<EventDetail> {
    @Override
    public long getId(EventDetail entity) {
        return ID_GETTER.getId(entity);
    }

    // Flag and put are special for entities with IDs to set the new ID on the entity object.
    /**
     * Internal use only.
     */
    @Override
    public long put(EventDetail entity) {
        String key = entity.getKey();
        // Each nullable value is paired with its property id, or with 0 when it is null. A 0 id
        // leaves that slot unwritten, so a null is never passed to a converter or unboxed further
        // down.
        int __id1 = key != null ? __ID_key : 0;
        TrainingContact trainingContact = entity.getTrainingContact();
        int __id5 = trainingContact != null ? __ID_trainingContact : 0;
        String eventNumber = entity.getEventNumber();
        int __id6 = eventNumber != null ? __ID_eventNumber : 0;
        String provider = entity.getProvider();
        int __id7 = provider != null ? __ID_provider : 0;

        // Flag 1 opens a multi-call put. The id argument stays 0 because only the final call
        // carries it. This call holds key, the converted trainingContact, eventNumber and
        // provider.
        collect400000(
                cursor, 0, 1, __id1, key, __id5, __id5 != 0 ? trainingContactConverter.convertToDatabaseValue(trainingContact) : null, __id6, eventNumber, __id7, provider);

        UserSettings userSettings = entity.getUserSettings();
        int __id8 = userSettings != null ? __ID_userSettings : 0;
        String availableLanguages = entity.getAvailableLanguages();
        int __id9 = availableLanguages != null ? __ID_availableLanguages : 0;
        String durationString = entity.getDurationString();
        int __id10 = durationString != null ? __ID_durationString : 0;
        String priceString = entity.getPriceString();
        int __id12 = priceString != null ? __ID_priceString : 0;

        // Flag 0 marks a middle call of the same put. It adds the converted userSettings,
        // availableLanguages, durationString and priceString.
        collect400000(
                cursor, 0, 0, __id8, __id8 != 0 ? userSettingsConverter.convertToDatabaseValue(userSettings) : null, __id9, availableLanguages, __id10, durationString, __id12, priceString);

        String priceTrainingUnit = entity.getPriceTrainingUnit();
        int __id13 = priceTrainingUnit != null ? __ID_priceTrainingUnit : 0;
        String subjectsString = entity.getSubjectsString();
        int __id14 = subjectsString != null ? __ID_subjectsString : 0;
        String title = entity.getTitle();
        int __id15 = title != null ? __ID_title : 0;
        String objectivesString = entity.getObjectivesString();
        int __id16 = objectivesString != null ? __ID_objectivesString : 0;

        // Another middle call, carrying the third group of four strings.
        collect400000(
                cursor, 0, 0, __id13, priceTrainingUnit, __id14, subjectsString, __id15, title, __id16, objectivesString);

        TrainingIdList sessionTrainingIdList = entity.getSessionTrainingIdList();
        int __id17 = sessionTrainingIdList != null ? __ID_sessionTrainingIdList : 0;
        String description = entity.getDescription();
        int __id19 = description != null ? __ID_description : 0;
        String descriptionUnformatted = entity.getDescriptionUnformatted();
        int __id20 = descriptionUnformatted != null ? __ID_descriptionUnformatted : 0;
        Integer totalSessions = entity.getTotalSessions();
        int __id3 = totalSessions != null ? __ID_totalSessions : 0;
        Boolean isMobile = entity.isMobile();
        int __id9j = isMobile != null ? __ID_isMobile : 0;
        Boolean priceIsZero = entity.getPriceIsZero();
        int __id21 = priceIsZero != null ? __ID_priceIsZero : 0;
        Float averageRating = entity.getAverageRating();
        int __id18 = averageRating != null ? __ID_averageRating : 0;
        Double credits = entity.getCredits();
        int __id7d = credits != null ? __ID_credits : 0;

        // Flag 2 completes the put. The arguments hold three string slots, one byte-array slot,
        // three long slots, three int slots, one float slot and one double slot. totalSessions,
        // isMobile and priceIsZero fill the long slots, averageRating goes in the float slot and
        // credits in the double slot. Booleans are stored as 1 or 0: a null isMobile gives id 0
        // and value 0, while true gives its id and 1. The id test runs first in &&, so a null
        // Boolean is never unboxed.
        long __assignedId =
                collect313311(this.cursor, entity.getId(), 2, __id17,
                        __id17 != 0 ? sessionTrainingIdListConverter.convertToDatabaseValue(sessionTrainingIdList) : null,
                        __id19, description, __id20, descriptionUnformatted, 0, null, __id3, __id3 != 0 ? totalSessions : 0, __id9j, __id9j != 0 && isMobile ? 1 : 0, __id21, __id21 != 0 && priceIsZero ? 1 : 0, 0, 0, 0, 0,
                        0, 0, __id18, __id18 != 0 ? averageRating : 0, __id7d, __id7d != 0 ? credits : 0);
        // The returned id is written back so the object now refers to its stored row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<EventDetail> {
        @Override
        public Cursor<EventDetail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Called by the store to bind a new cursor to a transaction and a native cursor
            // handle.
            return new EventDetailCursor(tx, cursor, boxStore);
        }
    }

    private final static EventDetail_.EventDetailIdGetter ID_GETTER = EventDetail_.__ID_GETTER;

    /**
     * Each constant is the property id from EventDetail_, not the property's position in the list.
     * The two differ from priceIsZero onward: it sits at position 11 but has id 21.
     */
    private final static int __ID_key = EventDetail_.key.id;
    private final static int __ID_totalSessions = EventDetail_.totalSessions.id;
    private final static int __ID_trainingContact = EventDetail_.trainingContact.id;
    private final static int __ID_eventNumber = EventDetail_.eventNumber.id;
    private final static int __ID_provider = EventDetail_.provider.id;
    private final static int __ID_credits = EventDetail_.credits.id;
    private final static int __ID_userSettings = EventDetail_.userSettings.id;
    private final static int __ID_isMobile = EventDetail_.isMobile.id;
    private final static int __ID_availableLanguages = EventDetail_.availableLanguages.id;
    private final static int __ID_durationString = EventDetail_.durationString.id;
    private final static int __ID_priceIsZero = EventDetail_.priceIsZero.id;
    private final static int __ID_priceString = EventDetail_.priceString.id;
    private final static int __ID_priceTrainingUnit = EventDetail_.priceTrainingUnit.id;
    private final static int __ID_subjectsString = EventDetail_.subjectsString.id;
    private final static int __ID_title = EventDetail_.title.id;
    private final static int __ID_averageRating = EventDetail_.averageRating.id;
    private final static int __ID_objectivesString = EventDetail_.objectivesString.id;
    private final static int __ID_sessionTrainingIdList = EventDetail_.sessionTrainingIdList.id;
    private final static int __ID_description = EventDetail_.description.id;
    private final static int __ID_descriptionUnformatted = EventDetail_.descriptionUnformatted.id;

    /**
     * One converter instance per cursor, used only inside put and only for values that are not
     * null.
     */
    private final TrainingContactConverter trainingContactConverter = new TrainingContactConverter();
    private final UserSettingsConverter userSettingsConverter = new UserSettingsConverter();
    private final TrainingIdListConverter sessionTrainingIdListConverter = new TrainingIdListConverter();

    public EventDetailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventDetail_.__INSTANCE, boxStore);
    }
}
