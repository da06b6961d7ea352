package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

/**
 * Response containing the download URL for guidance
 */
data class GuidanceResponse(
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("resourceId")
    val resourceId: String
)
