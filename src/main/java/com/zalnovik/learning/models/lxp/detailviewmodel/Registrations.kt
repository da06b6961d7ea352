package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * The current user's registration for a live event: its id and state ("approved", "pending",
 * "rejected" ...).
 */
data class Registrations(
    @SerializedName("id") val id: String?,
    @SerializedName("state") val state: String?
)
