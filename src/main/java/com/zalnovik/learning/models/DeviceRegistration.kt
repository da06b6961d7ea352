package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * A device registration handed out by the portal: the device is signed in with its key and a
 * temporary PIN instead of a password.
 */
data class DeviceRegistration(
    @SerializedName("corp")
    val corp: String,
    @SerializedName("deviceRegistrationKey")
    val deviceRegistrationKey: String,
    @SerializedName("temporaryPin")
    val temporaryPin: String,
    @SerializedName("remoteKillControl")
    val remoteKillControl: Boolean = false
) {
    /**
     * True when the portal may wipe this registration remotely.
     */
    fun isRemoteKillControl(): Boolean = remoteKillControl
}
