/*
 * Gson fills code and message from either lowercase or capitalized JSON keys.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import com.google.gson.annotations.SerializedName

data class Validation(
    @SerializedName(value = "code", alternate = ["Code"])
    val code: Any?,
    @SerializedName(value = "message", alternate = ["Message"])
    val message: String?
)
