/*
 * Gson-parsed channel authors with a total; the Kotlin types declare both fields non-null.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.google.gson.annotations.SerializedName

data class ChannelContributorsApiModel(
	@SerializedName("authors")
	val authors: List<UserItemUiModel>,
	@SerializedName("total")
	val total: Int,
)
