package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * The approver's comment sent with an approve, deny or defer.
 */
data class ApprovalActionComment(
    @SerializedName("comments")
    val comments: String
)
