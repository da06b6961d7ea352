/*
 * One history entry: its details under JSON "fields", plus untyped action values.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationHistoryItem(
    @SerializedName("fields") val fields: ObservationHistoryItemDetails,
    val actions: List<Any>
)
