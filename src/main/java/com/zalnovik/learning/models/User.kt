package com.zalnovik.learning.models

import com.zalnovik.learning.models.mfa.MfaModel
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne
import java.io.Serializable
import java.util.Date
import unnamed.AmplitudeEventTracker

/**
 * A signed-in user of one portal, built from the portal's session info at login and kept in the
 * store so the app can sign in again with a PIN, biometrics or offline. The id is the portal's
 * user id; the same person on two portals is two users, told apart by [uniqueKey].
 *
 * Constructor arguments named like the session fields (apiKey, timeZoneOffSet, timeZoneId,
 * allowPinBiometricLoginWithMFA) fill the properties the rest of the app reads.
 */
@Entity
class User(
    @Id(assignable = true)
    var id: Long = 0,
    var username: String = "",
    var refID: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var photoUrl: String = "",
    var timeZoneCode: String? = null,
    timeZoneOffSet: String? = null,
    timeZoneId: Int? = null,
    var language: String = "",
    var dateFormat: String = "MM/dd/yyyy",
    var timeFormat: String = "h:mm a",
    var portalString: String = "",
    apiKey: String = "",
    var anonymizePortal: Boolean = false,
    @Convert(converter = LoginMessage.LoginMessageConverter::class, dbType = String::class)
    var loginMessage: LoginMessage? = null,
    @Convert(converter = BiometricInfo.BiometricInfoConverter::class, dbType = String::class)
    var biometricInfo: BiometricInfo = BiometricInfo(),
    var loginType: Int = LoginType.CREDENTIALS.value,
    @Convert(converter = CustomLink.CustomLinkListConverter::class, dbType = String::class)
    var customLinks: List<CustomLink>? = null,
    var guid: String = "",
    allowPinBiometricLoginWithMFA: Boolean? = null,
    @Convert(converter = MfaModel.MfaModelConverter::class, dbType = String::class)
    var mfaModel: MfaModel? = null
) : Serializable {

    /**
     * The user's UTC offset as the portal sends it, e.g. "+05:30"; due dates are shown in it.
     */
    var timeZoneUtcOffsetOfUser: String? = timeZoneOffSet

    /**
     * The offset in hours from the check-ins profile, refreshed with the check-ins configuration.
     */
    var timeZoneUtcOffset: Double? = null

    var timezoneId: Int? = timeZoneId

    var userTitle: String? = null

    var ampliTudeApiKey: String = apiKey

    /**
     * Only set for credentials logins. Null lets PIN/biometric login carry on; false forces the
     * user back to credentials; true does so until MFA has been done once on this device.
     */
    var allowPinBiometricLoginMFA: Boolean? = allowPinBiometricLoginWithMFA

    @Convert(converter = PinInfo.PinInfoConverter::class, dbType = String::class)
    var pinInfo: PinInfo = PinInfo()

    /**
     * The way the user signed in last (PIN, biometric, credentials ...).
     */
    @Convert(converter = LoginMethodTypeConverter::class, dbType = String::class)
    var loginMethod: AmplitudeEventTracker.LoginMethodType? = null

    /**
     * The user's QR code image as base64, empty until it has been fetched once.
     */
    var qrCodeBase64: String = ""

    /**
     * When the user last signed in; the most recent user is signed in again at start.
     */
    var lastLogin: Date? = null

    /**
     * Held in memory only, between a credentials login and the PIN session it protects.
     */
    @Transient
    var credentialPassword: String? = null

    @Transient
    var preferences: UserPreferences = UserPreferences()

    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: BoxStore? = null

    @JvmField
    var theme: ToOne<Theme> = ToOne(this, User_.theme)

    @JvmField
    var permissions: ToOne<Permissions> = ToOne(this, User_.permissions)

    @JvmField
    var features: ToOne<Features> = ToOne(this, User_.features)

    @JvmField
    var skillsPermissions: ToOne<SkillsPermissions> = ToOne(this, User_.skillsPermissions)

    /**
     * Identifies the user across portals: the same username on another portal is another user.
     */
    val uniqueKey: String
        get() = generateUniqueKey(username, portalString)

    val portal: Portal
        get() = Portal(portalString)

    val isMobileRemoteNotificationsAllowed: Boolean
        get() = permissions.target?.general?.target?.allowMobileRemoteNotifications == true

    /**
     * PIN and biometric sign-in may be offered: the portal lets this user associate the device.
     */
    val isMobileLoginAssociationAllowed: Boolean
        get() = permissions.target?.general?.target?.allowMobileLoginAssociation == true

    val isEnableVideoAutoComplete: Boolean
        get() = permissions.target?.lms?.target?.enableVideoAutoComplete == true

    /**
     * True when one of the user's ILT roles is the instructor role.
     */
    val isILTInstructor: Boolean
        get() = permissions.target?.lms?.target?.iltRoles?.any { it.equals(ILT_INSTRUCTOR_ROLE, ignoreCase = true) } == true

    fun canAccessLXPExperience(): Boolean = features.target?.lxp?.target?.EnableLXPFeeds == true

    fun canAccessGoals(): Boolean = features.target?.performance?.target?.EnableGoal == true

    fun canAccessObservationCheckList(): Boolean =
        features.target?.performance?.target?.EnableObservationCheckList == true

    fun canAccessCheckIn(): Boolean = features.target?.performance?.target?.EnableCheckIn == true

    /**
     * The account name the user's cached LXP configuration is stored under ("username@portal");
     * null before the user has a username and portal.
     */
    fun toLegacyAccountNameOrNull(): String? =
        if (username.isBlank() || portalString.isBlank()) null else "$username@$portalString"

    /**
     * Biometric login is offered once the user has passed it and has not turned it off.
     */
    fun shouldShowBiometric(): Boolean =
        biometricInfo.hasBiometricAuthenticated && !biometricInfo.hasCancelledBiometric

    /**
     * Stores the login method by its analytics value.
     */
    class LoginMethodTypeConverter : io.objectbox.converter.PropertyConverter<AmplitudeEventTracker.LoginMethodType?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): AmplitudeEventTracker.LoginMethodType? =
            AmplitudeEventTracker.LoginMethodType.entries.firstOrNull { it.value == databaseValue }

        override fun convertToDatabaseValue(entityProperty: AmplitudeEventTracker.LoginMethodType?): String? =
            entityProperty?.value
    }

    companion object {
        private const val serialVersionUID = 1L

        const val ILT_INSTRUCTOR_ROLE = "Instructor"

        /**
         * Set when the user logs out from the menu, so the next start does not sign in again
         * on its own.
         */
        private var manuallyLoggedOut: Boolean = false

        @JvmStatic
        fun setManuallyLoggedOut(value: Boolean) {
            manuallyLoggedOut = value
        }

        @JvmStatic
        fun isManuallyLoggedOut(): Boolean = manuallyLoggedOut

        /**
         * The key of a username on a portal, e.g. ("jdoe", "acme.example.com") gives
         * "jdoe_acme.example.com".
         */
        @JvmStatic
        fun generateUniqueKey(username: String, portal: String): String = "${username}_$portal"
    }
}
