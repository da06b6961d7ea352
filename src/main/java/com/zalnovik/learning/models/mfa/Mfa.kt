/*
 * Gson model of an MFA challenge, which toMfaModel flattens; its QrCode part and every string
 * field may be null.
 */
package com.zalnovik.learning.models.mfa

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a response without deviceRegistered yields false instead of
 * an error.
 */
data class Mfa(
    @SerializedName("stateToken")
    val stateToken: String?,
    @SerializedName("deviceRegistered")
    val deviceRegistered: Boolean,
    @SerializedName("onlineHelpLink")
    val onlineHelpLink: String?,
    @SerializedName("qrCode")
    val qrCode: QrCode?
) {
    data class QrCode(
        @SerializedName("secret")
        val secret: String?,
        @SerializedName("qrImageDataUri")
        val qrImageDataUri: String?
    )
}
