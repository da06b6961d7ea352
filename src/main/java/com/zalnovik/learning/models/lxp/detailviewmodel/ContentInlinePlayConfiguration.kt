package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * Details needed to play content inline.
 */
data class ContentInlinePlayConfiguration(
        @SerializedName(value = "launchUrl")
        val launchUrl: String?,
        @SerializedName(value = "mediaType")
        val mediaType: String?,
        @SerializedName(value = "canMarkComplete")
        val canMarkComplete: Boolean?)
