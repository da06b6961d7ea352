package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

/**
 * An assignor's picture address ("avatar").
 */
data class Avatar(
    @SerializedName("url") val url: String?
)
