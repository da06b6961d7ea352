package com.zalnovik.learning.models.lxp.myLearning

import com.google.gson.annotations.SerializedName

/**
 * Individual user model within the response
 *
 * - id: User ID
 * - email: User's email address
 * - firstName: User's first name
 * - lastName: User's last name
 * - handle: User's username/handle
 */
data class AssignorUserModel(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("handle") val handle: String
)
