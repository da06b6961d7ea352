package com.zalnovik.learning.models.sso

import com.google.gson.annotations.SerializedName

/**
 * The portal's SSO login page; an empty [url] means the SSO login needs the username first.
 */
data class SSOExtendedInfoModel(
    @SerializedName("url")
    val url: String?,
    @SerializedName("openExternal")
    val openExternal: Boolean = false
)
