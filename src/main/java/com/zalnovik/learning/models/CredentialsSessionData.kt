package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName
import com.zalnovik.learning.models.mfa.Mfa

/**
 * The answer to a credentials login. Token, secret and session info are all set on success; mfa
 * is set when the user still has to pass MFA; resultCode and message describe a refusal.
 */
data class CredentialsSessionData(
    @SerializedName("resultCode")
    val resultCode: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("secret")
    val secret: String? = null,
    @SerializedName("sessionInfo")
    val sessionInfo: SessionInfo? = null,
    @SerializedName("mfa")
    val mfa: Mfa? = null
)
