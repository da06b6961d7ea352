/*
 * Describes the TrainingDetail entity to ObjectBox. Each static Property gives a stored field its
 * ordinal, its model property id and its value type. For list fields it also names the converter
 * that turns the entity's List into a stored String. The EntityInfo getters only return these
 * static constants. Writes go through the cursor built by TrainingDetailCursor.Factory, and ids
 * are read through the nested id getter.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "TrainingDetail".
 */
public final class TrainingDetail_ implements EntityInfo<TrainingDetail> {

    public static final String __ENTITY_NAME = "TrainingDetail";
    /**
     * This is the entity's id in the store model; together with the property ids below it ties
     * this class to the data already stored, so it must stay equal to the model's value.
     */
    public static final int __ENTITY_ID = 15;
    public static final Class<TrainingDetail> __ENTITY_CLASS = TrainingDetail.class;
    public static final String __DB_NAME = "TrainingDetail";
    public static final CursorFactory<TrainingDetail> __CURSOR_FACTORY = new TrainingDetailCursor.Factory();
    @Internal
    static final TrainingDetailIdGetter __ID_GETTER = new TrainingDetailIdGetter();
    /**
     * This must be created before the Property fields, because Java runs static initializers in
     * textual order. Every Property constructor receives this instance, so moving it lower would
     * hand them null.
     */
    public final static TrainingDetail_ __INSTANCE = new TrainingDetail_();

    /**
     * The arguments are the owning entity info, the ordinal, the model property id, the stored
     * type and the field name, followed for the id property by the id flag and the database name.
     * The ordinal must equal the position in __ALL_PROPERTIES. The property id follows the model
     * and is not sequential: id has id 1 at ordinal 0, while averageRating has id 8 at ordinal 1.
     */
    public final static Property<TrainingDetail> id =
        new Property<TrainingDetail>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TrainingDetail> averageRating =
        new Property<TrainingDetail>(__INSTANCE, 1, 8, float.class, "averageRating");
    /**
     * The column type is String. The last two arguments name StringListConverter and the
     * entity-side type List, so the entity holds a List while the database holds the converted
     * String. The same pattern is used for objectives, providers and topics.
     */
    public final static Property<TrainingDetail> availableLanguages =
        new Property<TrainingDetail>(__INSTANCE, 2, 11, String.class, "availableLanguages", false, "availableLanguages", StringListConverter.class, List.class);
    public final static Property<TrainingDetail> credits =
        new Property<TrainingDetail>(__INSTANCE, 3, 4, Integer.class, "credits");
    public final static Property<TrainingDetail> creditsLong =
        new Property<TrainingDetail>(__INSTANCE, 4, 18, Float.class, "creditsLong");
    public final static Property<TrainingDetail> currentRegistration =
        new Property<TrainingDetail>(__INSTANCE, 5, 16, Integer.class, "currentRegistration");
    public final static Property<TrainingDetail> description =
        new Property<TrainingDetail>(__INSTANCE, 6, 5, String.class, "description");
    public final static Property<TrainingDetail> descriptionUnformatted =
        new Property<TrainingDetail>(__INSTANCE, 7, 19, String.class, "descriptionUnformatted");
    public final static Property<TrainingDetail> eventNumber =
        new Property<TrainingDetail>(__INSTANCE, 8, 20, String.class, "eventNumber");
    public final static Property<TrainingDetail> maximumRegistration =
        new Property<TrainingDetail>(__INSTANCE, 9, 17, Integer.class, "maximumRegistration");
    public final static Property<TrainingDetail> objectives =
        new Property<TrainingDetail>(__INSTANCE, 10, 12, String.class, "objectives", false, "objectives", StringListConverter.class, List.class);
    public final static Property<TrainingDetail> price =
        new Property<TrainingDetail>(__INSTANCE, 11, 6, String.class, "price");
    public final static Property<TrainingDetail> providers =
        new Property<TrainingDetail>(__INSTANCE, 12, 10, String.class, "providers", false, "providers", StringListConverter.class, List.class);
    public final static Property<TrainingDetail> registrationDeadline =
        new Property<TrainingDetail>(__INSTANCE, 13, 14, String.class, "registrationDeadline");
    public final static Property<TrainingDetail> seatsAvailable =
        new Property<TrainingDetail>(__INSTANCE, 14, 15, Integer.class, "seatsAvailable");
    public final static Property<TrainingDetail> topics =
        new Property<TrainingDetail>(__INSTANCE, 15, 9, String.class, "topics", false, "topics", StringListConverter.class, List.class);
    public final static Property<TrainingDetail> trainingKey =
        new Property<TrainingDetail>(__INSTANCE, 16, 3, String.class, "trainingKey");
    public final static Property<TrainingDetail> trainingUnits =
        new Property<TrainingDetail>(__INSTANCE, 17, 7, float.class, "trainingUnits");
    /**
     * This array is indexed by ordinal, so its order must match the second constructor argument of
     * every property above, from 0 for id to 17 for trainingUnits.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrainingDetail>[] __ALL_PROPERTIES = new Property[]{
        id,
        averageRating,
        availableLanguages,
        credits,
        creditsLong,
        currentRegistration,
        description,
        descriptionUnformatted,
        eventNumber,
        maximumRegistration,
        objectives,
        price,
        providers,
        registrationDeadline,
        seatsAvailable,
        topics,
        trainingKey,
        trainingUnits
    };
    /**
     * This is the same object as id, so getIdProperty and the first entry of __ALL_PROPERTIES
     * always agree.
     */
    public final static Property<TrainingDetail> __ID_PROPERTY = id;

    @Override
    public Property<TrainingDetail>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingDetail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<TrainingDetail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TrainingDetail> getIdGetter() {
        return __ID_GETTER;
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
    public Class<TrainingDetail> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own id through getId. An entity still holding 0 has not been assigned
     * an id by the store yet.
     */
    @Internal
    public static final class TrainingDetailIdGetter implements IdGetter<TrainingDetail> {

        @Override
        public long getId(TrainingDetail object) {
            return object.getId();
        }
    }

}
