package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

/**
 * Request body for fetching guidance download URL.
 */
data class GuidanceRequest(
    @SerializedName("fileName")
    val fileName: String,
    @SerializedName("resourceId")
    val resourceId: String
)
