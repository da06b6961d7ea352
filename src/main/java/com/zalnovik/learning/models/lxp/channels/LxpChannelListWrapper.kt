/*
 * Holds a channel list with the search aggregations read from the aggs key and a total count.
 */
package com.zalnovik.learning.models.lxp.channels

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.google.gson.annotations.SerializedName

data class LxpChannelListWrapper(
    @SerializedName(value = "channels")
    var channels: MutableList<ChannelItemUiModel>? = null,
    @SerializedName("aggs")
    val aggregations: Aggregations?,
    var total: Int = 0
)
