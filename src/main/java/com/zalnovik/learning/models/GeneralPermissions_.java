/*
 * Describes the GeneralPermissions entity to the ObjectBox store: its database and entity names,
 * its entity id, and one Property per persisted field, each pairing an ordinal with a property id,
 * a Java type and a name. The store reaches all of this through the EntityInfo getters, which
 * return the same static objects on every call. Those objects include a factory that builds
 * GeneralPermissionsCursor instances and an id getter that reads the entity's id. Java runs these
 * static initializers top to bottom, so the field order below matters.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class GeneralPermissions_ implements EntityInfo<GeneralPermissions> {

    public static final String __DB_NAME = "GeneralPermissions";
    public static final int __ENTITY_ID = 25;
    public static final String __ENTITY_NAME = "GeneralPermissions";
    public static final Class<GeneralPermissions> __ENTITY_CLASS = GeneralPermissions.class;
    /**
     * One shared factory, which the store calls to get a cursor bound to a transaction whenever
     * GeneralPermissions objects are read or written.
     */
    public static final CursorFactory<GeneralPermissions> __CURSOR_FACTORY = new GeneralPermissionsCursor.Factory();
    @Internal
    static final GeneralPermissionsIdGetter __ID_GETTER = new GeneralPermissionsIdGetter();
    // Must be created before the properties, which reference it
    public static final GeneralPermissions_ __INSTANCE = new GeneralPermissions_();

    /**
     * Arguments are owner, ordinal, property id, Java type, name, an id flag and the database
     * name; the true flag makes this the primary key, the same object later exposed as
     * __ID_PROPERTY.
     */
    public static final io.objectbox.Property<GeneralPermissions> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<GeneralPermissions> AllowGame =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, boolean.class, "AllowGame");
    /**
     * Ordinal and property id need not agree: AllowScreenshot sits at ordinal 2 but carries
     * property id 7, so refer to the field rather than infer either number from its position.
     */
    public static final io.objectbox.Property<GeneralPermissions> AllowScreenshot =
            new io.objectbox.Property<>(__INSTANCE, 2, 7, boolean.class, "AllowScreenshot");
    /**
     * Typed with the wrapper Boolean, unlike the primitive boolean flags around it, so this
     * column's Java type can hold null.
     */
    public static final io.objectbox.Property<GeneralPermissions> AllowMobileLoginAssociation =
            new io.objectbox.Property<>(__INSTANCE, 3, 8, Boolean.class, "AllowMobileLoginAssociation");
    public static final io.objectbox.Property<GeneralPermissions> GAEnabled =
            new io.objectbox.Property<>(__INSTANCE, 4, 3, boolean.class, "GAEnabled");
    public static final io.objectbox.Property<GeneralPermissions> HomePage =
            new io.objectbox.Property<>(__INSTANCE, 5, 4, String.class, "HomePage");
    public static final io.objectbox.Property<GeneralPermissions> ManageDevices =
            new io.objectbox.Property<>(__INSTANCE, 6, 5, boolean.class, "ManageDevices");
    public static final io.objectbox.Property<GeneralPermissions> SessionTimeoutWeb =
            new io.objectbox.Property<>(__INSTANCE, 7, 11, long.class, "SessionTimeoutWeb");
    public static final io.objectbox.Property<GeneralPermissions> AllowMobileRemoteNotifications =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class,
                    "AllowMobileRemoteNotifications");
    public static final io.objectbox.Property<GeneralPermissions> AllowQRCode =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, boolean.class, "AllowQRCode");
    public static final io.objectbox.Property<GeneralPermissions> sessionTime =
            new io.objectbox.Property<>(__INSTANCE, 10, 12, long.class, "sessionTime");
    /**
     * Each property's ordinal is its index in this array, from id at 0 to sessionTime at 10; a new
     * field goes at the end with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<GeneralPermissions>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            AllowGame,
            AllowScreenshot,
            AllowMobileLoginAssociation,
            GAEnabled,
            HomePage,
            ManageDevices,
            SessionTimeoutWeb,
            AllowMobileRemoteNotifications,
            AllowQRCode,
            sessionTime
    };
    public static final io.objectbox.Property<GeneralPermissions> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<GeneralPermissions>[] getAllProperties() {
        // Returns the shared array itself, not a copy, so a write into it would be seen by every
        // later caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<GeneralPermissions> getEntityClass() {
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
    public CursorFactory<GeneralPermissions> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<GeneralPermissions> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<GeneralPermissions> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class GeneralPermissionsIdGetter implements IdGetter<GeneralPermissions> {
        @Override
        public long getId(GeneralPermissions object) {
            // Takes the id straight from the object through getId, without touching the store.
            return object.getId();
        }
    }
}
