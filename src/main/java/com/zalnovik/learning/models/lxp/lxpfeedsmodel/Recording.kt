/*
 * Gson model for a recording with an id and HLS and MP4 locations, all nullable.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class Recording(
    @SerializedName("id") val id: Long?,
    @SerializedName("hlsLocation") val hlsLocation: String?,
    @SerializedName("mp4Location") val mp4Location: String?)
