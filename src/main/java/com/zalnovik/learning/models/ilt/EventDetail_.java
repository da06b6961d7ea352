/*
 * Describes the EventDetail entity to the store: its names, entity id, class, id getter, cursor
 * factory and the twenty-one Property objects. EventDetailCursor uses these objects to look up
 * property ids, and queries use them too. Each Property records an ordinal, which is its index in
 * __ALL_PROPERTIES, and a separate property id; the two match only up to durationString. Static
 * fields depend on declaration order: __INSTANCE must exist before the Property fields that take
 * it, and id must exist before __ID_PROPERTY.
 */
package com.zalnovik.learning.models.ilt;

import com.zalnovik.learning.converters.TrainingIdListConverter;
import com.zalnovik.learning.models.TrainingIdList;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EventDetail". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EventDetail_ implements EntityInfo<EventDetail> {

    public static final String __DB_NAME = "EventDetail";

    public static final int __ENTITY_ID = 79;

    public static final String __ENTITY_NAME = "EventDetail";

    public static final Class<EventDetail> __ENTITY_CLASS = EventDetail.class;

    /**
     * Creating the nested Factory does not initialise EventDetailCursor itself, whose static
     * fields read values back from this class.
     */
    public static final CursorFactory<EventDetail> __CURSOR_FACTORY = new EventDetailCursor.Factory();

    @Internal
    static final EventDetail_.EventDetailIdGetter __ID_GETTER = new EventDetail_.EventDetailIdGetter();

    public static final EventDetail_ __INSTANCE = new EventDetail_();

    /**
     * Arguments are the entity info, ordinal, property id, Java type and name. true marks the id
     * property, and "id" is its database name.
     */
    public final static Property<EventDetail> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<EventDetail> key =
            new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static Property<EventDetail> totalSessions =
            new Property<>(__INSTANCE, 2, 3, Integer.class, "totalSessions");

    /**
     * Stored as a String. The trailing arguments name TrainingContactConverter and the
     * TrainingContact type so the store converts between them, matching the converter the cursor
     * calls in put.
     */
    public final static Property<EventDetail> trainingContact =
            new Property<>(__INSTANCE, 3, 4, String.class, "trainingContact", false, "trainingContact", TrainingContactConverter.class, TrainingContact.class);

    public final static Property<EventDetail> eventNumber =
            new Property<>(__INSTANCE, 4, 5, String.class, "eventNumber");

    public final static Property<EventDetail> provider =
            new Property<>(__INSTANCE, 5, 6, String.class, "provider");

    /**
     * A wrapper type such as Double lets the value be null, and the cursor then leaves its slot
     * empty.
     */
    public final static Property<EventDetail> credits =
            new Property<>(__INSTANCE, 6, 7, Double.class, "credits");

    public final static Property<EventDetail> userSettings =
            new Property<>(__INSTANCE, 7, 8, String.class, "userSettings", false, "userSettings", UserSettingsConverter.class, UserSettings.class);

    public final static Property<EventDetail> isMobile =
            new Property<>(__INSTANCE, 8, 9, Boolean.class, "isMobile");

    public final static Property<EventDetail> availableLanguages =
            new Property<>(__INSTANCE, 9, 10, String.class, "availableLanguages");

    public final static Property<EventDetail> durationString =
            new Property<>(__INSTANCE, 10, 11, String.class, "durationString");

    /**
     * Ordinal 11 but property id 21. From here on, ordinals and ids no longer match, so code must
     * use .id rather than the position in the list.
     */
    public final static Property<EventDetail> priceIsZero =
            new Property<>(__INSTANCE, 11, 21, Boolean.class, "priceIsZero");

    public final static Property<EventDetail> priceString =
            new Property<>(__INSTANCE, 12, 12, String.class, "priceString");

    public final static Property<EventDetail> priceTrainingUnit =
            new Property<>(__INSTANCE, 13, 13, String.class, "priceTrainingUnit");

    public final static Property<EventDetail> subjectsString =
            new Property<>(__INSTANCE, 14, 14, String.class, "subjectsString");

    public final static Property<EventDetail> title =
            new Property<>(__INSTANCE, 15, 15, String.class, "title");

    /**
     * averageRating has id 18, while objectivesString, listed after it, has id 16. Fields in this
     * class follow ordinal order, not id order.
     */
    public final static Property<EventDetail> averageRating =
            new Property<>(__INSTANCE, 16, 18, Float.class, "averageRating");

    public final static Property<EventDetail> objectivesString =
            new Property<>(__INSTANCE, 17, 16, String.class, "objectivesString");

    /**
     * Converted in the same way as trainingContact, here through TrainingIdListConverter to a
     * String column.
     */
    public final static Property<EventDetail> sessionTrainingIdList =
            new Property<>(__INSTANCE, 18, 17, String.class, "sessionTrainingIdList", false, "sessionTrainingIdList", TrainingIdListConverter.class, TrainingIdList.class);

    public final static Property<EventDetail> description =
            new Property<>(__INSTANCE, 19, 19, String.class, "description");

    public final static Property<EventDetail> descriptionUnformatted =
            new Property<>(__INSTANCE, 20, 20, String.class, "descriptionUnformatted");

    /**
     * The order of this array must match each Property's ordinal, 0 through 20.
     */
    public final static Property<EventDetail>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            totalSessions,
            trainingContact,
            eventNumber,
            provider,
            credits,
            userSettings,
            isMobile,
            availableLanguages,
            durationString,
            priceIsZero,
            priceString,
            priceTrainingUnit,
            subjectsString,
            title,
            averageRating,
            objectivesString,
            sessionTrainingIdList,
            description,
            descriptionUnformatted
    };

    @Override
    public Property<EventDetail>[] getAllProperties() {
        // Returns the shared array itself, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventDetail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventDetail> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventDetail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class EventDetailIdGetter implements IdGetter<EventDetail> {

        @Override
        public long getId(EventDetail entity) {
            return entity.getId();
        }
    }

    @Override
    public String getDbName() {
        return "EventDetail";
    }

    @Override
    public Class<EventDetail> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Same literal as __ENTITY_ID, so both values need to change together.
        return 79;
    }

    @Override
    public String getEntityName() {
        return "EventDetail";
    }

    /**
     * Declared after id so it holds the initialised property rather than null.
     */
    public final static Property<EventDetail> __ID_PROPERTY = id;
}
