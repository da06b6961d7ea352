package com.zalnovik.learning.models.lxp.myLearning

import com.google.gson.annotations.SerializedName

/**
 * Response model for the assignors API response
 *
 * - users: List of assignor user details
 */
data class AssignorUserModelResponse(
    @SerializedName("users") val users: List<AssignorUserModel>
)
