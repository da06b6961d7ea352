/*
 * Holds a provider recommendation response parsed with Gson: a total count, two separate card
 * lists read from "data" and "cards", and aggregations.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the total from "total_items" or "total"; every field is nullable.
 */
data class ProviderRecommendationApiModel  constructor(
        @SerializedName(value= "total_items", alternate = ["total"]) val total: Int?,
        @SerializedName(value= "data") val data: List<Card>?,
        @SerializedName(value= "cards") val cards:List<Card>?,
        @SerializedName(value= "aggs") val aggs: Aggregations?
)
