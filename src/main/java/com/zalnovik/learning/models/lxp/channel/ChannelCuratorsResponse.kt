/*
 * Gson-parsed channel curators and total, both declared non-null, with each curator a
 * UserItemUiModel.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.google.gson.annotations.SerializedName

data class ChannelCuratorsResponse(
	@SerializedName("curators")
	val curators: List<UserItemUiModel>,
	@SerializedName("total")
	val total: Int,
)
