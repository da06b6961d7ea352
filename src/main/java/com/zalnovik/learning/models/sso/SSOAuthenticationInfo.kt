package com.zalnovik.learning.models.sso

import com.google.gson.annotations.SerializedName
import com.zalnovik.learning.models.DeviceRegistration

/**
 * The session an SSO sign-in made, as the login reads it: the temporary user name and password
 * are the session's token and secret, [token] the password the session is signed with. A device
 * registration comes with it when the portal registers the device at SSO sign-in.
 */
class SSOAuthenticationInfo(
    @SerializedName("token")
    private val temporaryUserName: String?,
    @SerializedName("secret")
    private val temporaryPassword: String?,
    @SerializedName("password")
    private val password: String?,
    @SerializedName("deviceRegistration")
    val deviceRegistration: DeviceRegistration?
) {
    fun getTemporaryUserName(): String = temporaryUserName.orEmpty()

    fun getTemporaryPassword(): String = temporaryPassword.orEmpty()

    val token: String
        get() = password.orEmpty()
}
