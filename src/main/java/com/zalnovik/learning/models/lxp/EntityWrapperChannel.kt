/*
 * Wraps one channel parsed from the JSON "entity" field.
 */
package com.zalnovik.learning.models.lxp

import com.google.gson.annotations.SerializedName

data class EntityWrapperChannel(

	@field:SerializedName("entity")
	val entity: ChannelItemUiModel
)
