/*
 * Gson model of a comment's author; all properties are nullable, and Comments.mapToCommentUi reads
 * only id, name, handle and avatarimages from it.
 */
package com.zalnovik.learning.models.lxp.comments.commentsApiModel

import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import com.google.gson.annotations.SerializedName

data class CommentUser(
	@SerializedName("avatarimages")
	val avatarimages: Avatarimages?,
	@SerializedName("firstName")
	val firstName: String?,
	@SerializedName("handle")
	val handle: String?,
	@SerializedName("id")
	val id: Int?,
	@SerializedName("lastName")
	val lastName: String?,
	@SerializedName("name")
	val name: String?
)
