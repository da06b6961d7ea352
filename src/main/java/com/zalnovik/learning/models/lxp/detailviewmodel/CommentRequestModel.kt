/*
 * Carries only the comment text, non-null and without Gson name annotations.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

data class CommentRequestModel(
    val message: String
)
