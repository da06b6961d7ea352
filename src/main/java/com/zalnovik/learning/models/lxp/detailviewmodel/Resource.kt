package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * The web resource a card links to: its address, title, description and preview image.
 */
data class Resource(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null
)
