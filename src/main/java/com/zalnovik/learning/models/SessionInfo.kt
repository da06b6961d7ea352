package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * The portal's answer about the signed-in user (corp info): who the user is, the formats and time
 * zone to show, the branding, permissions and features, and the hosts and token for the AWS
 * services. The login builds the stored User from it.
 */
data class SessionInfo(
    @SerializedName("userId")
    val userId: Long = 0,
    @SerializedName("user")
    val user: UserInfo = UserInfo(),
    @SerializedName("language")
    val language: String = "",
    @SerializedName("dateFormat")
    val dateFormat: String? = null,
    @SerializedName("timeFormat")
    val timeFormat: String? = null,
    @SerializedName("timeZoneCode")
    val timeZoneCode: String? = null,
    @SerializedName("timeZoneOffSet")
    val timeZoneOffSet: String? = null,
    @SerializedName("timeZoneId")
    val timeZoneId: Int? = null,
    @SerializedName("theme")
    val theme: Theme? = null,
    @SerializedName("permissions")
    val permissions: PermissionsInfo = PermissionsInfo(),
    @SerializedName("features")
    val features: FeaturesInfo? = null,
    @SerializedName("amplitude")
    val amplitude: AmplitudeInfo? = null,
    @SerializedName("loginMessage")
    val loginMessage: LoginMessage? = null,
    @SerializedName("customLinks")
    val customLinks: List<CustomLink>? = null,
    @SerializedName("awsHost")
    val awsHost: String? = null,
    @SerializedName("jwt")
    val jwt: String? = null,
    /**
     * Null unless the portal enforces MFA for PIN and biometric login.
     */
    @SerializedName("allowPinBiometricLoginWithMFA")
    val allowPinBiometricLoginWithMFA: Boolean? = null
) {

    data class UserInfo(
        @SerializedName("refID")
        val refID: String = "",
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("photoUrl")
        val photoUrl: String? = null,
        @SerializedName("guid")
        val guid: String? = null
    )

    data class PermissionsInfo(
        @SerializedName("general")
        val general: GeneralPermissions = GeneralPermissions(),
        @SerializedName("LMS")
        val LMS: LmsPermissions = LmsPermissions(),
        @SerializedName("EPM")
        val EPM: EPMPermissions = EPMPermissions()
    )

    data class FeaturesInfo(
        @SerializedName("LXP")
        val LXP: LXPFeature? = null,
        @SerializedName("performance")
        val performance: PerformanceFeature? = null
    )

    /**
     * The analytics key of the portal; with anonymizePortal the portal name is sent hashed.
     */
    data class AmplitudeInfo(
        @SerializedName("apiKey")
        val apiKey: String? = null,
        @SerializedName("anonymizePortal")
        val anonymizePortal: Boolean? = null
    )
}
