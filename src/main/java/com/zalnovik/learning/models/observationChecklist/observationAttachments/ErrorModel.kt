/*
 * Gson model for an error body with nullable message and code strings, so fields missing from the
 * JSON come out null.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("code")
    val code: String?,
)
