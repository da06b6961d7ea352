/*
 * Envelope for observation history: status and timeStamp bind by property name, data by
 * annotation.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationHistoryApiModel(
    val status: Long,
    val timeStamp: String,
    @SerializedName("data") val data: List<ObservationHistory>
)
