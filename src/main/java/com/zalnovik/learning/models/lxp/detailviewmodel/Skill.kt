package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * A skill (taxonomy topic) a card is tagged with.
 */
data class Skill(
    @SerializedName("topicId") val topicId: String?,
    @SerializedName("topicLabel") val topicLabel: String?,
    @SerializedName("label") val label: String?
)
