/*
 * Request body for MFA authentication; secret defaults to null, and Gson omits null fields unless
 * serializeNulls is enabled.
 */
package com.zalnovik.learning.models.mfa

import com.google.gson.annotations.SerializedName

data class MfaAuthenticatePostBody(
    @SerializedName("stateToken")
    val stateToken: String?,
    @SerializedName("secret")
    val secret: String? = null,
    @SerializedName("verifyCode")
    val verifyCode: String?)
