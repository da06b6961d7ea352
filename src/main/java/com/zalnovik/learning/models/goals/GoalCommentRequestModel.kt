package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/** A new comment (both ids 0), an edit of commentId, or a reply to parentCommentId. */
data class GoalCommentRequestModel(
    @SerializedName("Comment") val comment: String,
    @SerializedName("CommentId") val commentId: Int,
    @SerializedName("ParentCommentId") val parentCommentId: Int
)
