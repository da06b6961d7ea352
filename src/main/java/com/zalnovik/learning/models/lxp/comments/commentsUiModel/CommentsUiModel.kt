/*
 * Holds one comment's display data as an immutable value with no nullable fields.
 */
package com.zalnovik.learning.models.lxp.comments.commentsUiModel

/**
 * The mention list holds one MentionUiModel per mentioned user.
 */
data class CommentsUiModel (
    val key: String,
    val commentId: Int,
    val message: String,
    val likeCount: Int,
    val timeAgo: String,
    val isReported: Boolean,
    val isEdited: Boolean,
    val isLiked: Boolean,
    val imageUrl: String,
    val displayName: String,
    val handle: String,
    val userId: Int,
    val mention: List<MentionUiModel>,



)
