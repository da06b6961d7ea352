/*
 * Describes the Features entity to the ObjectBox store and defines its two to-one relations.
 * Alongside the names, model entity id, cursor factory and Property handles, it builds a
 * RelationInfo for lxp and one for performance. Each links the target entity's info to the long
 * column that holds the target id and to a getter that returns the entity's ToOne field. The id is
 * read through getObjectboxID, and FeaturesCursor reuses this class's id getter and property ids
 * when it writes.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for {@link Features}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class Features_ implements EntityInfo<Features> {

public static final String __DB_NAME = "Features";
public static final Class<Features> __ENTITY_CLASS = Features.class;
public static final String __ENTITY_NAME = "Features";

public static final int __ENTITY_ID = 76;

public static final CursorFactory<Features> __CURSOR_FACTORY = new FeaturesCursor.Factory();
@Internal
static final FeaturesIdGetter __ID_GETTER = new FeaturesIdGetter();
public static final Features_ __INSTANCE = new Features_();

public final static Property<Features> objectboxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectboxID",
    true, "objectboxID");

public final static Property<Features> portalUserKey = new Property<>(__INSTANCE, 1, 4, String.class, "portalUserKey");

/**
 * This column holds the id of the LXPFeature target. The lxp RelationInfo below points at it, and
 * FeaturesCursor fills it from entity.lxp.getTargetId().
 */
public final static Property<Features> lxpId = new Property<>(__INSTANCE, 2, 2, long.class, "lxpId", true);

public final static Property<Features> performanceId = new Property<>(__INSTANCE, 3, 3, long.class, "performanceId", true);

@SuppressWarnings("unchecked")
public final static Property<Features>[] __ALL_PROPERTIES = new Property[]{
    objectboxID,
    portalUserKey,
    lxpId,
    performanceId
};

public final static Property<Features> __ID_PROPERTY = objectboxID;

/**
 * Declared after lxpId and performanceId so that those Property fields are already set when the
 * static initializer passes them in.
 */
public final static RelationInfo<Features, LXPFeature> lxp = new RelationInfo<>(__INSTANCE,
        LXPFeature_.__INSTANCE,
        lxpId,
        new ToOneGetter<Features, LXPFeature>() {
            @Override
            public ToOne<LXPFeature> getToOne(Features entity) {
                // Returns the entity's own ToOne object, so the relation works through the same
                // instance that the entity holds.
                return entity.lxp;
            }
        });
public final static RelationInfo<Features, PerformanceFeature> performance = new RelationInfo<>(__INSTANCE,
        PerformanceFeature_.__INSTANCE,
        performanceId,
        new ToOneGetter<Features, PerformanceFeature>() {
            @Override
            public ToOne<PerformanceFeature> getToOne(Features entity) {
                return entity.performance;
            }
        });

@Override
public Property<Features>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<Features> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<Features> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<Features> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<Features> getEntityClass() {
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
public static final class FeaturesIdGetter implements IdGetter<Features> {
    @Override
    public long getId(Features object) {
        // The id comes from objectboxID, the field that __ID_PROPERTY names.
        return object.getObjectboxID();
    }
}

}
