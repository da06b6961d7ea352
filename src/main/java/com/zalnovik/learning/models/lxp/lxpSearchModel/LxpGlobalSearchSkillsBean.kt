/*
 * Maps a skills-search response read by Gson: a success flag plus an optional list of topics, each
 * with a label, name and id.
 */
package com.zalnovik.learning.models.lxp.lxpSearchModel

import com.google.gson.annotations.SerializedName

data class LxpGlobalSearchSkillsBean(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("topics")
    val topics: List<Topics>?
) {
    data class Topics(
        @SerializedName("label")
        val label: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("id")
        val id: String
    )
}
