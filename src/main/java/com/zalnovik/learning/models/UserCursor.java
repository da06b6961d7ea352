/*
 * Writes a User into the ObjectBox store. put first stores any related Theme, Permissions,
 * Features or SkillsPermissions that still needs saving. It then passes the user's fields to the
 * store in a chain of collect calls: the first call opens the record, the middle ones add fields
 * in groups, and the last carries the id, completes the record and returns the id it was stored
 * under. Object-valued fields become strings through per-cursor converter instances. After the
 * write, the user gets that id and a reference to the store.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.models.mfa.MfaModel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

import unnamed.AmplitudeEventTracker;

/**
 * ObjectBox Cursor implementation for "User". Do not create instances of this directly; use
 * {@link User_#__CURSOR_FACTORY}.
 */
public final class UserCursor extends Cursor<User> {

    /**
     * Builds a UserCursor from the transaction, the native cursor handle and the store.
     */
    @Internal
    public static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * One converter of each kind per cursor, reused on every put; each turns an object field into
     * the string the store keeps.
     */
    private final LoginMessage.LoginMessageConverter loginMessageConverter = new LoginMessage.LoginMessageConverter();
    private final BiometricInfo.BiometricInfoConverter biometricInfoConverter = new BiometricInfo.BiometricInfoConverter();
    private final CustomLink.CustomLinkListConverter customLinksConverter = new CustomLink.CustomLinkListConverter();
    private final MfaModel.MfaModelConverter mfaModelConverter = new MfaModel.MfaModelConverter();
    private final PinInfo.PinInfoConverter pinInfoConverter = new PinInfo.PinInfoConverter();
    private final User.LoginMethodTypeConverter loginMethodConverter = new User.LoginMethodTypeConverter();

    /**
     * Property ids are read from User_ once, so put can label each value with one; a value passed
     * with id 0 is skipped instead.
     */
    private static final int __ID_username = User_.username.id;
    private static final int __ID_refID = User_.refID.id;
    private static final int __ID_firstName = User_.firstName.id;
    private static final int __ID_lastName = User_.lastName.id;
    private static final int __ID_photoUrl = User_.photoUrl.id;
    private static final int __ID_timeZoneCode = User_.timeZoneCode.id;
    private static final int __ID_language = User_.language.id;
    private static final int __ID_dateFormat = User_.dateFormat.id;
    private static final int __ID_timeFormat = User_.timeFormat.id;
    private static final int __ID_portalString = User_.portalString.id;
    private static final int __ID_anonymizePortal = User_.anonymizePortal.id;
    private static final int __ID_loginMessage = User_.loginMessage.id;
    private static final int __ID_biometricInfo = User_.biometricInfo.id;
    private static final int __ID_loginType = User_.loginType.id;
    private static final int __ID_customLinks = User_.customLinks.id;
    private static final int __ID_guid = User_.guid.id;
    private static final int __ID_mfaModel = User_.mfaModel.id;
    private static final int __ID_timeZoneUtcOffsetOfUser = User_.timeZoneUtcOffsetOfUser.id;
    private static final int __ID_timeZoneUtcOffset = User_.timeZoneUtcOffset.id;
    private static final int __ID_timezoneId = User_.timezoneId.id;
    private static final int __ID_userTitle = User_.userTitle.id;
    private static final int __ID_ampliTudeApiKey = User_.ampliTudeApiKey.id;
    private static final int __ID_allowPinBiometricLoginMFA = User_.allowPinBiometricLoginMFA.id;
    private static final int __ID_pinInfo = User_.pinInfo.id;
    private static final int __ID_loginMethod = User_.loginMethod.id;
    private static final int __ID_qrCodeBase64 = User_.qrCodeBase64.id;
    private static final int __ID_lastLogin = User_.lastLogin.id;
    private static final int __ID_themeId = User_.themeId.id;
    private static final int __ID_permissionsId = User_.permissionsId.id;
    private static final int __ID_featuresId = User_.featuresId.id;
    private static final int __ID_skillsPermissionsId = User_.skillsPermissionsId.id;

    /**
     * Ties the cursor to User_'s entity description, so the store knows which entity and
     * properties it writes.
     */
    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(User entity) {
        // Related objects are put before the user's fields, so each ToOne already has its target's
        // id when the target ids are written further down; a target that does not report needing a
        // put is left alone.
        ToOne<Theme> theme = entity.theme;
        if (theme != null && theme.internalRequiresPutTarget()) {
            Cursor<Theme> targetCursor = getRelationTargetCursor(Theme.class);
            try {
                theme.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the target cursor is released even when the put throws.
                targetCursor.close();
            }
        }
        // The same steps repeat for each of the other three relations.
        ToOne<Permissions> permissions = entity.permissions;
        if (permissions != null && permissions.internalRequiresPutTarget()) {
            Cursor<Permissions> targetCursor = getRelationTargetCursor(Permissions.class);
            try {
                permissions.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<Features> features = entity.features;
        if (features != null && features.internalRequiresPutTarget()) {
            Cursor<Features> targetCursor = getRelationTargetCursor(Features.class);
            try {
                features.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<SkillsPermissions> skillsPermissions = entity.skillsPermissions;
        if (skillsPermissions != null && skillsPermissions.internalRequiresPutTarget()) {
            Cursor<SkillsPermissions> targetCursor = getRelationTargetCursor(SkillsPermissions.class);
            try {
                skillsPermissions.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // A property id of 0 leaves a slot unused, so null values are not written.
        String username = entity.getUsername();
        int __id2 = username != null ? __ID_username : 0;
        String refID = entity.getRefID();
        int __id3 = refID != null ? __ID_refID : 0;
        String firstName = entity.getFirstName();
        // For example, a null firstName gives __id4 = 0, so no firstName is stored at all, which
        // differs from storing an empty string.
        int __id4 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id5 = lastName != null ? __ID_lastName : 0;

        // PUT_FLAG_FIRST opens the record; every later call passes no flags until the final one
        // completes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, username, __id3, refID,
                __id4, firstName, __id5, lastName);

        String photoUrl = entity.getPhotoUrl();
        int __id6 = photoUrl != null ? __ID_photoUrl : 0;
        String timeZoneCode = entity.getTimeZoneCode();
        int __id7 = timeZoneCode != null ? __ID_timeZoneCode : 0;
        String language = entity.getLanguage();
        int __id8 = language != null ? __ID_language : 0;
        String dateFormat = entity.getDateFormat();
        int __id9 = dateFormat != null ? __ID_dateFormat : 0;

        collect400000(cursor, 0, 0,
                __id6, photoUrl, __id7, timeZoneCode,
                __id8, language, __id9, dateFormat);

        String timeFormat = entity.getTimeFormat();
        int __id10 = timeFormat != null ? __ID_timeFormat : 0;
        String portalString = entity.getPortalString();
        int __id11 = portalString != null ? __ID_portalString : 0;
        LoginMessage loginMessage = entity.getLoginMessage();
        int __id13 = loginMessage != null ? __ID_loginMessage : 0;
        BiometricInfo biometricInfo = entity.getBiometricInfo();
        int __id14 = biometricInfo != null ? __ID_biometricInfo : 0;

        // A converter runs only when its field is non-null; a null loginMessage gets id 0 and a
        // null value, so the converter is never handed null here.
        collect400000(cursor, 0, 0,
                __id10, timeFormat, __id11, portalString,
                __id13, __id13 != 0 ? loginMessageConverter.convertToDatabaseValue(loginMessage) : null,
                __id14, __id14 != 0 ? biometricInfoConverter.convertToDatabaseValue(biometricInfo) : null);

        List<CustomLink> customLinks = entity.getCustomLinks();
        int __id16 = customLinks != null ? __ID_customLinks : 0;
        String guid = entity.getGuid();
        int __id17 = guid != null ? __ID_guid : 0;
        MfaModel mfaModel = entity.getMfaModel();
        int __id18 = mfaModel != null ? __ID_mfaModel : 0;
        String timeZoneUtcOffsetOfUser = entity.getTimeZoneUtcOffsetOfUser();
        int __id19 = timeZoneUtcOffsetOfUser != null ? __ID_timeZoneUtcOffsetOfUser : 0;

        // customLinks and mfaModel are stored as converter strings in the same way as
        // loginMessage.
        collect400000(cursor, 0, 0,
                __id16, __id16 != 0 ? customLinksConverter.convertToDatabaseValue(customLinks) : null,
                __id17, guid,
                __id18, __id18 != 0 ? mfaModelConverter.convertToDatabaseValue(mfaModel) : null,
                __id19, timeZoneUtcOffsetOfUser);

        String userTitle = entity.getUserTitle();
        int __id22 = userTitle != null ? __ID_userTitle : 0;
        String ampliTudeApiKey = entity.getAmpliTudeApiKey();
        int __id23 = ampliTudeApiKey != null ? __ID_ampliTudeApiKey : 0;
        PinInfo pinInfo = entity.getPinInfo();
        int __id25 = pinInfo != null ? __ID_pinInfo : 0;
        AmplitudeEventTracker.LoginMethodType loginMethod = entity.getLoginMethod();
        int __id26 = loginMethod != null ? __ID_loginMethod : 0;

        collect400000(cursor, 0, 0,
                __id22, userTitle, __id23, ampliTudeApiKey,
                __id25, __id25 != 0 ? pinInfoConverter.convertToDatabaseValue(pinInfo) : null,
                __id26, __id26 != 0 ? loginMethodConverter.convertToDatabaseValue(loginMethod) : null);

        String qrCodeBase64 = entity.getQrCodeBase64();
        int __id27 = qrCodeBase64 != null ? __ID_qrCodeBase64 : 0;
        // timezoneId and timeZoneUtcOffset are boxed and may be null, so each gets its id only
        // when set.
        Integer timezoneId = entity.getTimezoneId();
        int __id21 = timezoneId != null ? __ID_timezoneId : 0;
        Double timeZoneUtcOffset = entity.getTimeZoneUtcOffset();
        int __id20 = timeZoneUtcOffset != null ? __ID_timeZoneUtcOffset : 0;

        // This call carries one string, the three relation target ids, three ints and one double,
        // with id 0 in the unused slots. A ToOne without a target gives target id 0.
        // anonymizePortal goes in as 1 or 0. A timeZoneUtcOffset of 5.5 is written as 5.5, while a
        // null one gets id 0 and is not written.
        collect313311(cursor, 0, 0,
                __id27, qrCodeBase64, 0, null, 0, null, 0, null,
                __ID_themeId, entity.theme.getTargetId(),
                __ID_permissionsId, entity.permissions.getTargetId(),
                __ID_featuresId, entity.features.getTargetId(),
                __ID_loginType, entity.getLoginType(),
                __id21, __id21 != 0 ? timezoneId : 0,
                __ID_anonymizePortal, entity.getAnonymizePortal() ? 1 : 0,
                0, 0,
                __id20, __id20 != 0 ? timeZoneUtcOffset : 0);

        // When set, lastLogin is written as milliseconds since the epoch through getTime().
        Date lastLogin = entity.getLastLogin();
        int __id28 = lastLogin != null ? __ID_lastLogin : 0;
        // Three states are kept: null writes nothing (id 0), false writes 0 and true writes 1
        // under the property's id, so false and null stay apart when the user is read back.
        Boolean allowPinBiometricLoginMFA = entity.getAllowPinBiometricLoginMFA();
        int __id24 = allowPinBiometricLoginMFA != null ? __ID_allowPinBiometricLoginMFA : 0;

        // The last call carries the id and completes the object.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_skillsPermissionsId, entity.skillsPermissions.getTargetId(),
                __id28, __id28 != 0 ? lastLogin.getTime() : 0,
                __id24, __id24 != 0 && allowPinBiometricLoginMFA ? 1 : 0,
                0, 0);

        // Writes back the id the store returned. User's id is assignable, so a user built with the
        // portal's user id, say 42, is stored and returned as 42. Either way, the object and its
        // record stay matched for later puts.
        entity.setId(__assignedId);

        // Reached only after the write has succeeded.
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the user a reference to the store, which its ToOne relations use to load their targets
     * later.
     */
    private void attachEntity(User entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
