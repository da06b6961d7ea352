/*
 * Holds a mentioned user's handle, id and display name, all non-null.
 */
package com.zalnovik.learning.models.lxp.comments.commentsUiModel

data class MentionUiModel(
    val handle: String,
    val mentionUserId: Int,
    val mentionedUserName: String,

)
