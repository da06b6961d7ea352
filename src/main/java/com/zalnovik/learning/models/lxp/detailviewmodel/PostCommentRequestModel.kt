/*
 * Wraps one comment request under a single comment property.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

data class PostCommentRequestModel(val comment: CommentRequestModel)
