/*
 * Gson model of one comment from the comments API; every property is nullable, so a missing or
 * null JSON key leaves it null, and Comments.mapToCommentUi swaps in defaults when building UI
 * models.
 */
package com.zalnovik.learning.models.lxp.comments.commentsApiModel

import com.google.gson.annotations.SerializedName

data class Comment(
	@SerializedName("commentsCount")
	val commentsCount: Int?,
	@SerializedName("createdAt")
	val createdAt: String?,
	@SerializedName("id")
	val id: Int?,
	@SerializedName("isEdited")
	val isEdited: Boolean?,
	@SerializedName("isReported")
	val isReported: Boolean?,
	@SerializedName("isUpvoted")
	val isUpvoted: Boolean?,
	@SerializedName("mentions")
	val mentions: List<Mention>?,
	@SerializedName("message")
	val message: String?,
	@SerializedName("updatedAt")
	val updatedAt: String?,
	@SerializedName("user")
	val user: CommentUser?,
	@SerializedName("votesCount")
	val votesCount: Int?
)
