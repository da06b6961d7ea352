package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

/**
 * The follow-ups of one conversation, as the follow-ups request returns them.
 */
data class FollowUpResponseItem(
    @SerializedName(value = "conversationId")
    val conversationId: String? = null,

    @SerializedName(value = "followUps")
    val followUps: List<FollowUpModel>? = null,
)
