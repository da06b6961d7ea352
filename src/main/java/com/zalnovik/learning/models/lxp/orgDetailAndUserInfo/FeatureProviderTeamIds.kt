/*
 * Gson-mapped wrapper for a nullable "teams" array whose entries carry only an integer id.
 */
package com.zalnovik.learning.models.lxp.orgDetailAndUserInfo

import com.google.gson.annotations.SerializedName

data class FeatureProviderTeamIds(
    @SerializedName("teams")
    val teams: List<Id>?
) {
    data class Id(
        @SerializedName("id")
        val id: Int
    )
}
