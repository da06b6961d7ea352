package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * A registration for a live event: its id and state ("approved", "pending", "rejected" ...); in the
 * event's attendee list (AttendeesApiModel) also its training and the registered user.
 */
data class Registrations(
    @SerializedName("id") val id: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("trainingId") val trainingId: String? = null,
    @SerializedName("user") val registerUser: RegisterUser? = null
)

/**
 * The user of an attendee registration.
 */
data class RegisterUser(
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("avatarimages") val avatarimageUrls: Avatarimages?,
    @SerializedName("handle") val handle: String?
)
