/*
 * Holds one named feature flag with its slug, boolean value and data type; SerializedName maps the
 * JSON key data_type onto dataType.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class LXPFeatureConfigApiModel(
    @SerializedName("name") val name: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("value") val value: Boolean,
    @SerializedName("data_type") val dataType: String?
)
