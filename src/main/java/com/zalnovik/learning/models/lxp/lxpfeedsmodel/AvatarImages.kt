package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

/**
 * The sizes of a user's picture ("avatarimages").
 */
data class AvatarImages(
    @SerializedName("tiny") val tiny: String?,
    @SerializedName("small") val small: String?,
    @SerializedName("medium") val medium: String?,
    @SerializedName("large") val large: String?
)
