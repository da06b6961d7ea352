package com.zalnovik.learning.models.lxp.common

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card
import com.google.gson.annotations.SerializedName

/**
 * cards is null when the JSON carries neither key, so callers must check.
 */
data class TrendingCardsApiResponse(
    // Also accepts the list under the "videos" key
    @SerializedName(value = "cards", alternate = ["videos"]) val cards: List<Card>?
)
