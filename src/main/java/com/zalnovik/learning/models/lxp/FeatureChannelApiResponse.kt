/*
 * Response holding a nullable, mutable channel list parsed from JSON "channels".
 */
package com.zalnovik.learning.models.lxp

import com.google.gson.annotations.SerializedName

data class FeatureChannelApiResponse(
	@field:SerializedName("channels")
	val channels: MutableList<ChannelItemUiModel>?
)
