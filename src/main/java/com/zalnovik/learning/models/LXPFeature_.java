/*
 * Describes the LXPFeature entity to the ObjectBox store: its names, entity id and three Property
 * objects, plus the shared cursor factory and id getter, all returned unchanged by the EntityInfo
 * getters. LXPFeatureCursor copies its property ids from the fields here, so renumbering a
 * property changes what the cursor writes.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LXPFeature_ implements EntityInfo<LXPFeature> {

    public static final String __DB_NAME = "LXPFeature";
    public static final int __ENTITY_ID = 77;
    public static final String __ENTITY_NAME = "LXPFeature";
    public static final Class<LXPFeature> __ENTITY_CLASS = LXPFeature.class;
    public static final CursorFactory<LXPFeature> __CURSOR_FACTORY = new LXPFeatureCursor.Factory();
    @Internal
    static final LXPFeatureIdGetter __ID_GETTER = new LXPFeatureIdGetter();
    // Must be created before the properties, which reference it
    public static final LXPFeature_ __INSTANCE = new LXPFeature_();

    /**
     * The true flag marks objectboxID as the key; the id getter below reads it with
     * getObjectboxID, so the key here is objectboxID rather than id.
     */
    public static final io.objectbox.Property<LXPFeature> objectboxID =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "objectboxID", true, "objectboxID");
    /**
     * portalUserKey is ordinal 1 with property id 3, while EnableLXPFeeds is ordinal 2 with
     * property id 2; the cursor sends the ids, not the ordinals, to the store.
     */
    public static final io.objectbox.Property<LXPFeature> portalUserKey =
            new io.objectbox.Property<>(__INSTANCE, 1, 3, String.class, "portalUserKey");
    public static final io.objectbox.Property<LXPFeature> EnableLXPFeeds =
            new io.objectbox.Property<>(__INSTANCE, 2, 2, boolean.class, "EnableLXPFeeds");
    /**
     * Positions here match the ordinals: objectboxID 0, portalUserKey 1, EnableLXPFeeds 2.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<LXPFeature>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            objectboxID,
            portalUserKey,
            EnableLXPFeeds
    };
    public static final io.objectbox.Property<LXPFeature> __ID_PROPERTY = objectboxID;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<LXPFeature>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<LXPFeature> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<LXPFeature> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LXPFeature> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<LXPFeature> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class LXPFeatureIdGetter implements IdGetter<LXPFeature> {
        @Override
        public long getId(LXPFeature object) {
            // Returns the key that the cursor also writes back after each put.
            return object.getObjectboxID();
        }
    }
}
