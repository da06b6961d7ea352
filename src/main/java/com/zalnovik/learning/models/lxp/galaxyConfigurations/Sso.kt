/*
 * Gson model of one Sso entry. Every field is nullable and each SerializedName equals its property
 * name, so a key absent from the JSON leaves that property null.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class Sso(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("labelName") val labelName: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("ssoName") val ssoName: String?,
    @SerializedName("position") val position: Long?,
    @SerializedName("idpLogoutUrl") val idpLogoutUrl: String?,
    @SerializedName("authenticationUrl") val authenticationUrl: String?,
    @SerializedName("webAuthenticationUrl") val webAuthenticationUrl: String?
)
