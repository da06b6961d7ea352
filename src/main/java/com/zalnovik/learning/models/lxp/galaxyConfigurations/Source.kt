/*
 * A source parsed from snake_case JSON keys, with its host and LMS provider nested in
 * sourceConfig.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class Source(
    val id: String,
    @SerializedName("organization_id")
    val organizationId: Int,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("source_config")
    val sourceConfig: SourceConfig?
)
