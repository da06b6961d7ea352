/*
 * Describes the UserPreferences entity to ObjectBox: its names, model id, three properties, id
 * getter and cursor factory. The static fields are built once on class load and the EntityInfo
 * getters return them unchanged. UserPreferencesCursor reads the key and isMobileOnly ids from
 * here when writing rows.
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
 * @see UserPreferences
 */
public final class UserPreferences_ implements EntityInfo<UserPreferences> {
    /** The database name, backing this entity. */
    public static final String __DB_NAME = "UserPreferences";

    /**
     * Model id of this entity in the schema, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "UserPreferences";

    public static final Class<UserPreferences> __ENTITY_CLASS = UserPreferences.class;

    public static final CursorFactory<UserPreferences> __CURSOR_FACTORY = new UserPreferencesCursor.Factory();

    @Internal
    static final UserPreferencesIdGetter __ID_GETTER = new UserPreferencesIdGetter();

    /**
     * Must precede the properties, since each one passes __INSTANCE as its owner.
     */
    public final static UserPreferences_ __INSTANCE = new UserPreferences_();

    /**
     * The true argument marks this as the id property, with "id" as its database name.
     */
    public final static Property<UserPreferences> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UserPreferences> key =
        new Property<>(__INSTANCE, 1, 2, String.class, "key");

    /**
     * Ordinal 2, model id 3; that 3 is the column id UserPreferencesCursor writes the 1 or 0 value
     * under.
     */
    public final static Property<UserPreferences> isMobileOnly =
        new Property<>(__INSTANCE, 2, 3, boolean.class, "isMobileOnly");

    /**
     * Indexed by ordinal, 0 to 2; it must remain below the fields it lists.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserPreferences>[] __ALL_PROPERTIES = new Property[]{
        id,
        key,
        isMobileOnly
    };

    public final static Property<UserPreferences> __ID_PROPERTY = id;

    @Override
    public Property<UserPreferences>[] getAllProperties() {
        // Returns the shared array itself.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserPreferences> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserPreferences> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserPreferences> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserPreferences> getEntityClass() {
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
    public static final class UserPreferencesIdGetter implements IdGetter<UserPreferences> {
        @Override
        public long getId(UserPreferences object) {
            // A null argument throws NullPointerException here.
            return object.getId();
        }
    }
}
