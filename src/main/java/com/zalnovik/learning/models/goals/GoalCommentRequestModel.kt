package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/**
 * A new comment (both ids 0), a reply to parentCommentId, or an edit of commentId, in the order PostGoalCommentCollector
 * passes them (a reply's id second, an edit's third).
 */
data class GoalCommentRequestModel(
    @SerializedName("Comment") val comment: String,
    @SerializedName("ParentCommentId") val parentCommentId: Int,
    @SerializedName("CommentId") val commentId: Int
)
