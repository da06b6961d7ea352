/*
 * Maps four hyphenated or snake_case JSON keys onto camelCase properties. Each property is a
 * nullable SuperAdminModel, so a missing key leaves it null.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.annotations.SerializedName

data class SuperAdminApiModel(
    @SerializedName("multilingual-content") val multilingualContent: SuperAdminModel?,
    @SerializedName("assignment_priority") val assignmentPriority: SuperAdminModel?,
    @SerializedName("smartsearch-enable-level-option") val enableLevelOption: SuperAdminModel?,
    @SerializedName("smartsearch-enable-ratings-filter") val enableRatingsFilter: SuperAdminModel?
)
