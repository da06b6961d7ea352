/*
 * Gson-parsed channel cards, each a DetailViewApiModel, plus a total; both fields nullable.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.google.gson.annotations.SerializedName

data class ChannelCardsApiModel(
	@SerializedName("cards")
	val cards: List<DetailViewApiModel>?,
	@SerializedName("total")
	val total: Int?,
)
