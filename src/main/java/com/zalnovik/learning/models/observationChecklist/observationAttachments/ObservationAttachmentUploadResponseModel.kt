/*
 * Holds an attachment upload response parsed by Gson: a list of uploaded attachment entries, a
 * status code, a time stamp, and any validations or error. Validations and error are also read
 * from capitalised keys.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import com.google.gson.annotations.SerializedName

data class ObservationAttachmentUploadResponseModel(
        @SerializedName("data")
        val data: List<ObservationAttachmentUploadDataModel>? = emptyList(),
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("timeStamp")
        val timeStamp: String = "",
        @SerializedName(value = "validations", alternate = ["Validations"])
        val validations: List<Validation>?,
        @SerializedName(value = "error", alternate = ["Error"])
        val error: ErrorModel
) {

    /**
     * Each entry links a server attachment id to its display name; filePath is filled from the
     * JSON fileName key.
     */
    data class ObservationAttachmentUploadDataModel(
            @SerializedName("attachmentID")
            val attachmentId: Int,
            @SerializedName("displayName")
            val displayName: String,
            @SerializedName("fileName")
            val filePath: String
    )
}
