package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * A backup session handed out by the PIN service (or for a device registration): the token and
 * secret that sign the user in again without a password.
 */
data class PinRegisterSession(
    @SerializedName("token")
    val token: String,
    @SerializedName("secret")
    val secret: String
)
