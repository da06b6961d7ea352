/*
 * Gson-mapped reply carrying a status, a timestamp and a nullable string payload.
 */
package com.zalnovik.learning.models.amplitude

import com.google.gson.annotations.SerializedName

data class TrackerSettingByKeyApiResponse(
    val status: String,
    val timestamp: String,
    @SerializedName("data")
    val data: String?
)
