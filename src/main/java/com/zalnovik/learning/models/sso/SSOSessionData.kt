package com.zalnovik.learning.models.sso

import com.google.gson.annotations.SerializedName

/**
 * The session an SSO sign-in made, fetched once by its request id.
 */
data class SSOSessionData(
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("corp")
    val corp: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("secret")
    val secret: String?
)
