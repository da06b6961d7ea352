/*
 * Unwraps a configuration model from the JSON data key; absent data leaves null.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

data class CheckInsConfiguration(
    @SerializedName("data")
    val checkInsConfigurationModel: CheckInsConfigurationModel? = null
)
