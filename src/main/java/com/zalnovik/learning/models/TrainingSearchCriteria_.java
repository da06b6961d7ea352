/*
 * Describes the TrainingSearchCriteria entity to ObjectBox: its names, model id, eleven
 * properties, id getter and cursor factory. The static fields are built once, in declaration
 * order, and the EntityInfo getters return them unchanged. Four list-valued filters are not stored
 * as lists. Each is a String column that StringListConverter fills from, and turns back into, a
 * java.util.List on the entity. The Property constants also serve as query handles.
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
 * ObjectBox Metadata
 * 
 * @see TrainingSearchCriteria
 */
public final class TrainingSearchCriteria_ implements EntityInfo<TrainingSearchCriteria> {
    /** The database name, backing this entity. */
    public static final String __DB_NAME = "TrainingSearchCriteria";

    /**
     * Model id of this entity in the store's schema, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "TrainingSearchCriteria";

    public static final Class<TrainingSearchCriteria> __ENTITY_CLASS = TrainingSearchCriteria.class;

    public static final CursorFactory<TrainingSearchCriteria> __CURSOR_FACTORY = new TrainingSearchCriteriaCursor.Factory();

    @Internal
    static final TrainingSearchCriteriaIdGetter __ID_GETTER = new TrainingSearchCriteriaIdGetter();

    /**
     * Must be initialized before the Property fields below, since each one passes __INSTANCE to
     * its constructor.
     */
    public final static TrainingSearchCriteria_ __INSTANCE = new TrainingSearchCriteria_();

    /**
     * The true argument marks this as the id property, and "id" is its database name; the second
     * and third arguments are the ordinal and the model property id.
     */
    public final static Property<TrainingSearchCriteria> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<TrainingSearchCriteria> key =
        new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static Property<TrainingSearchCriteria> query =
        new Property<>(__INSTANCE, 2, 3, String.class, "query");

    public final static Property<TrainingSearchCriteria> isMobileOnly =
        new Property<>(__INSTANCE, 3, 4, boolean.class, "isMobileOnly");

    public final static Property<TrainingSearchCriteria> pageNumber =
        new Property<>(__INSTANCE, 4, 5, int.class, "pageNumber");

    /**
     * maxDurationFilter and minDurationFilter are boxed Integers, so either can be absent (null),
     * whereas pageNumber always holds an int.
     */
    public final static Property<TrainingSearchCriteria> maxDurationFilter =
        new Property<>(__INSTANCE, 5, 6, Integer.class, "maxDurationFilter");

    public final static Property<TrainingSearchCriteria> minDurationFilter =
        new Property<>(__INSTANCE, 6, 7, Integer.class, "minDurationFilter");

    /**
     * String.class is the type kept in the database and List.class is the type on the entity;
     * StringListConverter converts between them on every read and write. Queries on this property
     * therefore compare against the stored String form.
     */
    public final static Property<TrainingSearchCriteria> trainingTypeFilter =
        new Property<>(__INSTANCE, 7, 8, String.class, "trainingTypeFilter", false, "trainingTypeFilter", StringListConverter.class, List.class);

    public final static Property<TrainingSearchCriteria> subjectFilter =
        new Property<>(__INSTANCE, 8, 9, String.class, "subjectFilter", false, "subjectFilter", StringListConverter.class, List.class);

    public final static Property<TrainingSearchCriteria> languageFilter =
        new Property<>(__INSTANCE, 9, 10, String.class, "languageFilter", false, "languageFilter", StringListConverter.class, List.class);

    public final static Property<TrainingSearchCriteria> durationFilter =
        new Property<>(__INSTANCE, 10, 11, String.class, "durationFilter", false, "durationFilter", StringListConverter.class, List.class);

    /**
     * Ordered by ordinal, 0 through 10, so an entry's index equals its second constructor
     * argument; it must stay below the fields it lists.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrainingSearchCriteria>[] __ALL_PROPERTIES = new Property[]{
        id,
        key,
        query,
        isMobileOnly,
        pageNumber,
        maxDurationFilter,
        minDurationFilter,
        trainingTypeFilter,
        subjectFilter,
        languageFilter,
        durationFilter
    };

    public final static Property<TrainingSearchCriteria> __ID_PROPERTY = id;

    @Override
    public Property<TrainingSearchCriteria>[] getAllProperties() {
        // The shared array is returned without copying.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingSearchCriteria> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrainingSearchCriteria> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrainingSearchCriteria> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TrainingSearchCriteria> getEntityClass() {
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

    @Internal
    public static final class TrainingSearchCriteriaIdGetter implements IdGetter<TrainingSearchCriteria> {
        @Override
        public long getId(TrainingSearchCriteria object) {
            // Reads the id directly from the entity; a null argument throws NullPointerException.
            return object.getId();
        }
    }
}
