/*
 * Holds card metadata parsed by Gson, with each JSON key named explicitly and every field
 * nullable, so missing keys stay null.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class CardMetadatum(
        @SerializedName(value = "id")
        val id: Long?,
        @SerializedName(value = "plan")
        val plan: String?,
        @SerializedName(value = "isHtmlContent")
        val isHtmlContent: Boolean?,
        @SerializedName(value = "awardSkills")
        val awardSkills: Boolean?
)
