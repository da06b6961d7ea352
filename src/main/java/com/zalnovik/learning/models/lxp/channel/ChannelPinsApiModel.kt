/*
 * Holds a Gson-parsed list of pinned detail-view entities with the JSON "total"; both fall back to
 * defaults when absent.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.google.gson.annotations.SerializedName

data class ChannelPinsApiModel(
    @SerializedName("pins")
    val pins: List<DetailViewApiModel>? = null,

    @SerializedName("total")
    val total: Int = 0
)
