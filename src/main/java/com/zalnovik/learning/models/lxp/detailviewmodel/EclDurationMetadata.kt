package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * Represents the duration metadata object.
 * @param calculatedDuration represents the calculated duration.
 * @param calculatedDurationDisplay represents the calculated duration display.
 */
data class EclDurationMetadata(
    @SerializedName("calculated_duration")
    val calculatedDuration: Long?,
    @SerializedName("calculated_duration_display")
    val calculatedDurationDisplay: String?,
)
