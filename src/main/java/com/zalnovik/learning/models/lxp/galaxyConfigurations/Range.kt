/*
 * Optional from and to bounds read from JSON keys of those names.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class Range(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?
)
