/*
 * Describes the TrainingSection entity to ObjectBox: its names, model id, nine properties, id
 * getter and cursor factory. Here a property's ordinal and its model id differ. The ordinal is its
 * position in __ALL_PROPERTIES, while the id is the schema identifier used when values are
 * written. Code that addresses a column must use .id, not the position. The EntityInfo getters
 * return the static values built when the class loads.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Metadata
 * 
 * @see TrainingSection
 */
public final class TrainingSection_ implements EntityInfo<TrainingSection> {
    /** The database name, backing this entity. */
    public static final String __DB_NAME = "TrainingSection";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "TrainingSection";

    public static final Class<TrainingSection> __ENTITY_CLASS = TrainingSection.class;

    public static final CursorFactory<TrainingSection> __CURSOR_FACTORY = new TrainingSectionCursor.Factory();

    @Internal
    static final TrainingSectionIdGetter __ID_GETTER = new TrainingSectionIdGetter();

    /**
     * Created before the properties that take it as their owner; if it were moved below them, they
     * would hold null.
     */
    public final static TrainingSection_ __INSTANCE = new TrainingSection_();

    public final static Property<TrainingSection> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 but model id 7: for example, a cursor writing loId must pass 7, while
     * getAllProperties()[1] returns this same property.
     */
    public final static Property<TrainingSection> loId =
        new Property<>(__INSTANCE, 1, 7, String.class, "loId");

    public final static Property<TrainingSection> key =
        new Property<>(__INSTANCE, 2, 8, String.class, "key");

    /**
     * Kept in the database as a long; TrainingType.TrainingTypeConverter maps it to and from the
     * TrainingType value on the entity.
     */
    public final static Property<TrainingSection> type =
        new Property<>(__INSTANCE, 3, 9, long.class, "type", false, "type", TrainingType.TrainingTypeConverter.class, TrainingType.class);

    /**
     * Ordinal 4 and id 2, so ids are not in ascending order along the array.
     */
    public final static Property<TrainingSection> title =
        new Property<>(__INSTANCE, 4, 2, String.class, "title");

    /**
     * Boxed Long, so the status id may be null, unlike the primitive depth.
     */
    public final static Property<TrainingSection> trainingStatusID =
        new Property<>(__INSTANCE, 5, 12, Long.class, "trainingStatusID");

    public final static Property<TrainingSection> status =
        new Property<>(__INSTANCE, 6, 11, String.class, "status");

    public final static Property<TrainingSection> depth =
        new Property<>(__INSTANCE, 7, 4, int.class, "depth");

    public final static Property<TrainingSection> parentId =
        new Property<>(__INSTANCE, 8, 5, String.class, "parentId");

    /**
     * Ordered by ordinal, 0 to 8, not by property id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrainingSection>[] __ALL_PROPERTIES = new Property[]{
        id,
        loId,
        key,
        type,
        title,
        trainingStatusID,
        status,
        depth,
        parentId
    };

    public final static Property<TrainingSection> __ID_PROPERTY = id;

    @Override
    public Property<TrainingSection>[] getAllProperties() {
        // Returns the single shared array, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrainingSection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrainingSection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrainingSection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TrainingSection> getEntityClass() {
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
    public static final class TrainingSectionIdGetter implements IdGetter<TrainingSection> {
        @Override
        public long getId(TrainingSection object) {
            // A null section throws NullPointerException here.
            return object.getId();
        }
    }
}
