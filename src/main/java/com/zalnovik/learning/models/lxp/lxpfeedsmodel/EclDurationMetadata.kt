/*
 * Gson-mapped pair of a numeric duration and its display text; either may be null.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class EclDurationMetadata (

    @SerializedName("calculated_duration") val calculatedDuration : Long?,
    @SerializedName("calculated_duration_display") val calculatedDurationDisplay : String?
)
