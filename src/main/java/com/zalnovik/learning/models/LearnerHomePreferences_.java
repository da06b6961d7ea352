/*
 * Describes the LearnerHomePreferences entity to the ObjectBox store: its names, entity id and
 * four persisted properties, plus the cursor factory and id getter it hands out. The EntityInfo
 * getters only return these static values. LearnerHomePreferencesCursor reads its property ids
 * from the Property fields here when its class loads.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LearnerHomePreferences_ implements EntityInfo<LearnerHomePreferences> {

    public static final String __DB_NAME = "LearnerHomePreferences";
    public static final int __ENTITY_ID = 27;
    public static final String __ENTITY_NAME = "LearnerHomePreferences";
    public static final Class<LearnerHomePreferences> __ENTITY_CLASS = LearnerHomePreferences.class;
    public static final CursorFactory<LearnerHomePreferences> __CURSOR_FACTORY = new LearnerHomePreferencesCursor.Factory();
    @Internal
    static final LearnerHomePreferencesIdGetter __ID_GETTER = new LearnerHomePreferencesIdGetter();
    // Must be created before the properties, which reference it
    public static final LearnerHomePreferences_ __INSTANCE = new LearnerHomePreferences_();

    /**
     * Arguments run owner, ordinal, property id, type, name, id flag and database name; the true
     * flag makes id the primary key, reused as __ID_PROPERTY.
     */
    public static final io.objectbox.Property<LearnerHomePreferences> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Here each property id is one above its ordinal, for example key with ordinal 1 and property
     * id 2, and showTrainingSideBar with 3 and 4.
     */
    public static final io.objectbox.Property<LearnerHomePreferences> key =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");
    public static final io.objectbox.Property<LearnerHomePreferences> coverImageUrl =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "coverImageUrl");
    public static final io.objectbox.Property<LearnerHomePreferences> showTrainingSideBar =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, boolean.class, "showTrainingSideBar");
    /**
     * The array index of each entry equals its ordinal, so the four entries must stay in this
     * order.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<LearnerHomePreferences>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            key,
            coverImageUrl,
            showTrainingSideBar
    };
    public static final io.objectbox.Property<LearnerHomePreferences> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<LearnerHomePreferences>[] getAllProperties() {
        // Hands out the shared array rather than a copy; callers that modify it change it for
        // everyone.
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<LearnerHomePreferences> getEntityClass() {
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
    public CursorFactory<LearnerHomePreferences> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<LearnerHomePreferences> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<LearnerHomePreferences> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class LearnerHomePreferencesIdGetter implements IdGetter<LearnerHomePreferences> {
        @Override
        public long getId(LearnerHomePreferences object) {
            // Reads the id from the object, the same value the cursor sets after a put.
            return object.getId();
        }
    }
}
