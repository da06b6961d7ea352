/*
 * Describes the User entity to the ObjectBox store: one static Property per stored field, the four
 * to-one relations to Theme, Permissions, Features and SkillsPermissions, and the entity's name,
 * id, class and cursor factory. The store reads all of it through the EntityInfo getters at the
 * end, which only return these constants, while queries use the Property fields directly. Each
 * Property carries its ordinal, its property id and its value type. Fields with a converter keep a
 * String column and also name the converter and the type it turns that String into.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.models.mfa.MfaModel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

import unnamed.AmplitudeEventTracker;

/**
 * Properties for {@link User}. Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

    public static final String __ENTITY_NAME = "User";

    /**
     * Name of the entity inside the store, returned by getDbName; it matches __ENTITY_NAME here.
     */
    public static final String __DB_NAME = "User";

    /**
     * Entity id in the store's model, returned by getEntityId; it identifies the type apart from
     * its name.
     */
    public static final int __ENTITY_ID = 90;

    public static final Class<User> __ENTITY_CLASS = User.class;

    /**
     * Creates the UserCursor the store uses to write and read User rows inside a transaction.
     */
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    @Internal
    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * The one instance every Property and RelationInfo below points back to. It must stay above
     * them, since each of them refers to it while the class initialises.
     */
    public static final User_ __INSTANCE = new User_();

    /**
     * The portal's user id, assigned by the app rather than by the store.
     */
    public static final Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second and third arguments are the ordinal and the property id. Here the id is the
     * ordinal plus one; for example, username has ordinal 1 and id 2.
     */
    public static final Property<User> username = new Property<>(__INSTANCE, 1, 2, String.class, "username");

    public static final Property<User> refID = new Property<>(__INSTANCE, 2, 3, String.class, "refID");

    public static final Property<User> firstName = new Property<>(__INSTANCE, 3, 4, String.class, "firstName");

    public static final Property<User> lastName = new Property<>(__INSTANCE, 4, 5, String.class, "lastName");

    public static final Property<User> photoUrl = new Property<>(__INSTANCE, 5, 6, String.class, "photoUrl");

    public static final Property<User> timeZoneCode = new Property<>(__INSTANCE, 6, 7, String.class, "timeZoneCode");

    public static final Property<User> language = new Property<>(__INSTANCE, 7, 8, String.class, "language");

    public static final Property<User> dateFormat = new Property<>(__INSTANCE, 8, 9, String.class, "dateFormat");

    public static final Property<User> timeFormat = new Property<>(__INSTANCE, 9, 10, String.class, "timeFormat");

    public static final Property<User> portalString = new Property<>(__INSTANCE, 10, 11, String.class, "portalString");

    /**
     * Primitive boolean, so the column always holds a value; the boxed Double, Integer and Boolean
     * columns further down may be null.
     */
    public static final Property<User> anonymizePortal = new Property<>(__INSTANCE, 11, 12, boolean.class, "anonymizePortal");

    /**
     * Kept as a String column; LoginMessage.LoginMessageConverter turns it into a LoginMessage on
     * read and back on put, so queries on it compare the stored String.
     */
    public static final Property<User> loginMessage = new Property<>(__INSTANCE, 12, 13, String.class, "loginMessage", false, "loginMessage", LoginMessage.LoginMessageConverter.class, LoginMessage.class);

    public static final Property<User> biometricInfo = new Property<>(__INSTANCE, 13, 14, String.class, "biometricInfo", false, "biometricInfo", BiometricInfo.BiometricInfoConverter.class, BiometricInfo.class);

    public static final Property<User> loginType = new Property<>(__INSTANCE, 14, 15, int.class, "loginType");

    /**
     * The declared type is the raw List class, so the converter turns the whole list of custom
     * links into one String column.
     */
    public static final Property<User> customLinks = new Property<>(__INSTANCE, 15, 16, String.class, "customLinks", false, "customLinks", CustomLink.CustomLinkListConverter.class, List.class);

    public static final Property<User> guid = new Property<>(__INSTANCE, 16, 17, String.class, "guid");

    public static final Property<User> mfaModel = new Property<>(__INSTANCE, 17, 18, String.class, "mfaModel", false, "mfaModel", MfaModel.MfaModelConverter.class, MfaModel.class);

    public static final Property<User> timeZoneUtcOffsetOfUser = new Property<>(__INSTANCE, 18, 19, String.class, "timeZoneUtcOffsetOfUser");

    public static final Property<User> timeZoneUtcOffset = new Property<>(__INSTANCE, 19, 20, Double.class, "timeZoneUtcOffset");

    public static final Property<User> timezoneId = new Property<>(__INSTANCE, 20, 21, Integer.class, "timezoneId");

    public static final Property<User> userTitle = new Property<>(__INSTANCE, 21, 22, String.class, "userTitle");

    public static final Property<User> ampliTudeApiKey = new Property<>(__INSTANCE, 22, 23, String.class, "ampliTudeApiKey");

    public static final Property<User> allowPinBiometricLoginMFA = new Property<>(__INSTANCE, 23, 24, Boolean.class, "allowPinBiometricLoginMFA");

    public static final Property<User> pinInfo = new Property<>(__INSTANCE, 24, 25, String.class, "pinInfo", false, "pinInfo", PinInfo.PinInfoConverter.class, PinInfo.class);

    /**
     * Stored as a String and turned into the login method type by User.LoginMethodTypeConverter.
     */
    public static final Property<User> loginMethod = new Property<>(__INSTANCE, 25, 26, String.class, "loginMethod", false, "loginMethod", User.LoginMethodTypeConverter.class, AmplitudeEventTracker.LoginMethodType.class);

    public static final Property<User> qrCodeBase64 = new Property<>(__INSTANCE, 26, 27, String.class, "qrCodeBase64");

    /**
     * A Date column, kept by the store as milliseconds since the epoch.
     */
    public static final Property<User> lastLogin = new Property<>(__INSTANCE, 27, 28, Date.class, "lastLogin");

    /**
     * Target ids of the four relations, filled from the entity's ToOne fields.
     */
    public static final Property<User> themeId = new Property<>(__INSTANCE, 28, 29, long.class, "themeId", true);

    public static final Property<User> permissionsId = new Property<>(__INSTANCE, 29, 30, long.class, "permissionsId", true);

    public static final Property<User> featuresId = new Property<>(__INSTANCE, 30, 31, long.class, "featuresId", true);

    public static final Property<User> skillsPermissionsId = new Property<>(__INSTANCE, 31, 32, long.class, "skillsPermissionsId", true);

    /**
     * Entries sit in ordinal order; each property's ordinal must equal its index here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
            id,
            username,
            refID,
            firstName,
            lastName,
            photoUrl,
            timeZoneCode,
            language,
            dateFormat,
            timeFormat,
            portalString,
            anonymizePortal,
            loginMessage,
            biometricInfo,
            loginType,
            customLinks,
            guid,
            mfaModel,
            timeZoneUtcOffsetOfUser,
            timeZoneUtcOffset,
            timezoneId,
            userTitle,
            ampliTudeApiKey,
            allowPinBiometricLoginMFA,
            pinInfo,
            loginMethod,
            qrCodeBase64,
            lastLogin,
            themeId,
            permissionsId,
            featuresId,
            skillsPermissionsId
    };

    /**
     * The same object as id; getIdProperty returns it and the store uses it for lookups by id.
     */
    public static final Property<User> __ID_PROPERTY = id;

    /**
     * Links a User to one Theme through the themeId column; the getter hands the store the
     * entity's theme ToOne so it can read and set the target.
     */
    public static final RelationInfo<User, Theme> theme = new RelationInfo<>(__INSTANCE, Theme_.__INSTANCE, themeId,
            new ToOneGetter<User, Theme>() {
                @Override
                public ToOne<Theme> getToOne(User entity) {
                    return entity.theme;
                }
            });

    /**
     * Same pattern: the permissions ToOne, with its target id in permissionsId.
     */
    public static final RelationInfo<User, Permissions> permissions = new RelationInfo<>(__INSTANCE, Permissions_.__INSTANCE, permissionsId,
            new ToOneGetter<User, Permissions>() {
                @Override
                public ToOne<Permissions> getToOne(User entity) {
                    return entity.permissions;
                }
            });

    /**
     * The features ToOne, with its target id in featuresId.
     */
    public static final RelationInfo<User, Features> features = new RelationInfo<>(__INSTANCE, Features_.__INSTANCE, featuresId,
            new ToOneGetter<User, Features>() {
                @Override
                public ToOne<Features> getToOne(User entity) {
                    return entity.features;
                }
            });

    /**
     * The skillsPermissions ToOne, with its target id in skillsPermissionsId.
     */
    public static final RelationInfo<User, SkillsPermissions> skillsPermissions = new RelationInfo<>(__INSTANCE, SkillsPermissions_.__INSTANCE, skillsPermissionsId,
            new ToOneGetter<User, SkillsPermissions>() {
                @Override
                public ToOne<SkillsPermissions> getToOne(User entity) {
                    return entity.skillsPermissions;
                }
            });

    /**
     * The EntityInfo getters below return the static constants above, so the store and queries
     * always see the same objects.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array itself, so a caller that changes an entry changes it for every
     * later caller.
     */
    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Lets the store read an entity's id by calling User.getId(), whatever value that getter
     * returns.
     */
    @Internal
    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
