/*
 * Gson model of the server's reply after submitting an observation. Every parameter has a default,
 * so fields absent from the JSON keep zero, empty text or an empty list.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationSubmitResultApiModel(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("timeStamp")
    val timeStamp: String = "",
    @SerializedName("updatedRecords")
    val updatedRecords: Int = 0,
    @SerializedName("validations")
    val validationErrorList: List<ValidationError> = listOf()
) {
    /**
     * Each validation entry carries only a message, which is empty when the key is absent.
     */
    data class ValidationError(
        @SerializedName("message")
        val message: String = ""
    )
}
