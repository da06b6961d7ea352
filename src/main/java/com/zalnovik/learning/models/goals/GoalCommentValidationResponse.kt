/*
 * Holds the server's answer to checking a goal comment: its id, whether it is valid, and a
 * message.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class GoalCommentValidationResponse(
    @SerializedName("commentId") val commentId: Int?,
    @SerializedName("isValid") val isValid: Boolean?,
    @SerializedName("message") val message: String?
)
