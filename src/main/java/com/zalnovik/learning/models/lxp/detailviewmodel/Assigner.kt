/*
 * Holds the person who made an assignment, as Gson reads it from JSON. Every field is nullable, so
 * a missing key leaves null; the avatar key is the lowercase "avatarimages".
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class Assigner(
    @SerializedName("id") val id: Long?,
    @SerializedName("handle") val handle: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("avatarimages") val avatarImages: Avatarimages?
)
