/*
 * Gson request body that links a list of attachment ids to one observation.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import com.google.gson.annotations.SerializedName

data class SaveAttachmentsRequestModel(
    @SerializedName("ObservationId")
    val observationId: Int,
    @SerializedName("Attachments")
    val attachments: List<Attachments>
) {
    data class Attachments(
        @SerializedName("AttachmentId")
        val attachmentId: Long,
        @SerializedName("AddedByAdmin")
        val addedByAdmin: Boolean = false
    )
}
