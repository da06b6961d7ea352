package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * The body of a card report (POST api/v2/card_reportings): the card and the reason's key.
 */
data class ReportCardRequestModel(
    @SerializedName("card_id") val cardId: String,
    @SerializedName("reason") val reason: String
)
