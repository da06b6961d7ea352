/*
 * Optional host and LMS provider, the latter read from the lms_provider key.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class SourceConfig(
    val host: String?,
    @SerializedName("lms_provider")
    val lmsProvider: String?
)
