/*
 * Gson fills these fields from a JSON response; validations and error also accept their key with
 * the other capitalization.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import com.google.gson.annotations.SerializedName

/**
 * Building this in Kotlin requires createdRecords, validations and error, since only status and
 * timeStamp have defaults.
 */
data class ObservationAttachmentsSaveResponseModel(

    @SerializedName("createdRecords") val createdRecords: Int,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("timeStamp") val timeStamp: String = "",
    @SerializedName(
        value = "Validations",
        alternate = ["validations"]
    ) val validations: List<Validation>?,
    @SerializedName(value = "error", alternate = ["Error"]) val error: ErrorModel
)
