/*
 * Gson fills the channel list from the JSON "channels" array, and a missing array leaves it null.
 */
package com.zalnovik.learning.models.lxp.lxpSearchModel

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.google.gson.annotations.SerializedName

public data class LxpGlobalSearchChannelBean(
    @SerializedName("channels")
    val channel: List<ChannelItemUiModel>?
)
