/*
 * Request body with one card_id, null by default and reassignable.
 */
package com.zalnovik.learning.models.lxp.channel

import com.google.gson.annotations.SerializedName

data class ChannelCardVisitRequest(
	@SerializedName("card_id")
	var cardId: String? = null,
)
