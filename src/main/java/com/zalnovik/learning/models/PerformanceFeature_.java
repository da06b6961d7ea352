/*
 * Describes the PerformanceFeature entity to ObjectBox: its name, its model id, the five stored
 * properties, which one is the id, how to read that id, and which cursor factory writes the
 * entity. PerformanceFeatureCursor reads the property ids and the id getter from here, and queries
 * use the Property constants. Static fields initialize in textual order, so __INSTANCE is created
 * before the Property constants that reference it, and those exist before __ALL_PROPERTIES
 * collects them.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated properties for entity {@link PerformanceFeature}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class PerformanceFeature_ implements EntityInfo<PerformanceFeature> {
    /**
     * Reads the id from objectboxID, the same field the cursor sets after a put, so ObjectBox can
     * tell a new object (id 0) from a stored one.
     */
    @Internal
    public static final class PerformanceFeatureIdGetter implements IdGetter<PerformanceFeature> {
        @Override
        public long getId(PerformanceFeature entity) {
            return entity.getObjectboxID();
        }
    }

    public static final String __DB_NAME = "PerformanceFeature";

    public static final int __ENTITY_ID = 78;

    public static final String __ENTITY_NAME = "PerformanceFeature";

    public static final Class<PerformanceFeature> __ENTITY_CLASS = PerformanceFeature.class;

    public static final CursorFactory<PerformanceFeature> __CURSOR_FACTORY = new PerformanceFeatureCursor.Factory();

    @Internal
    static final PerformanceFeatureIdGetter __ID_GETTER = new PerformanceFeatureIdGetter();

    public static final PerformanceFeature_ __INSTANCE = new PerformanceFeature_();

    /**
     * The first number is the position in __ALL_PROPERTIES and the second is the model property
     * id; the true flag marks this as the id property.
     */
    public static final Property<PerformanceFeature> objectboxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectboxID", true, "objectboxID");

    /**
     * Position and model id differ here: position 1 but id 5, which is the value the cursor passes
     * as __ID_portalUserKey.
     */
    public static final Property<PerformanceFeature> portalUserKey = new Property<>(__INSTANCE, 1, 5, String.class, "portalUserKey");

    public static final Property<PerformanceFeature> EnableGoal = new Property<>(__INSTANCE, 2, 2, boolean.class, "EnableGoal");

    public static final Property<PerformanceFeature> EnableObservationCheckList = new Property<>(__INSTANCE, 3, 3, boolean.class, "EnableObservationCheckList");

    public static final Property<PerformanceFeature> EnableCheckIn = new Property<>(__INSTANCE, 4, 4, boolean.class, "EnableCheckIn");

    @SuppressWarnings("unchecked")
    public static final Property<PerformanceFeature>[] __ALL_PROPERTIES = new Property[]{
            objectboxID,
            portalUserKey,
            EnableGoal,
            EnableObservationCheckList,
            EnableCheckIn
    };

    public static final Property<PerformanceFeature> __ID_PROPERTY = objectboxID;

    @Override
    public Property<PerformanceFeature>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PerformanceFeature> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PerformanceFeature> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PerformanceFeature> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PerformanceFeature> getEntityClass() {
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
}
