package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * The portal's display preferences for the corp: whether training lists show credits and prices.
 */
data class CorpPreferencesResponse(
    @SerializedName("data")
    val data: List<CorpPreference>? = null
) {
    data class CorpPreference(
        @SerializedName("credits")
        val credits: Boolean? = null,
        @SerializedName("price")
        val price: Boolean? = null,
        @SerializedName("priceGreaterThanZero")
        val priceGreaterThanZero: Boolean? = null
    )
}
