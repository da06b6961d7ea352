/*
 * Carries goal comments as a tree, with a total count the server sends. Each CommentObj holds its
 * replies in children, and those replies can hold replies of their own to any depth.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class GoalCommentsResponse(
    @SerializedName("data")
    val data: List<CommentObj>?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    data class CommentObj(
        @SerializedName("commentId") val commentId: Int,
        @SerializedName("parentCommentId") val parentCommentId: Int?,
        @SerializedName("comment") val comment: String?,
        @SerializedName("authorUserId") val authorUserId: Int?,
        @SerializedName("authorFirstName") val authorFirstName: String?,
        @SerializedName("authorLastName") val authorLastName: String?,
        @SerializedName("authorImage") val authorImage: String?,
        @SerializedName("modifyDate") val modifyDate: String?,
        @SerializedName("children") val children: List<CommentObj>?
    ) {
        /**
         * This is true only when children is non-null and has at least one entry. A null list and
         * an empty list both mean the comment has no replies.
         */
        val hasChild: Boolean get() = !children.isNullOrEmpty()
    }
}
