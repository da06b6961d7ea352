/*
 * Gson model for an influencer response that holds a nullable user list.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class InfluencerApiResponse(
    @SerializedName("users") val users: List<UserItemUiModel>?
)
