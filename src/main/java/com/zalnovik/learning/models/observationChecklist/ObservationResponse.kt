/*
 * Holds one observation checklist as Gson deserializes it: title, description, due dates,
 * progress, status, rating settings, signature state and attachment totals for the observation and
 * for its notes. The JSON key "ratings" fills ratingWrapperList, and the nullable fields accept a
 * missing or null value.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationResponse(
    val description: String,
    val dueDate: String?,
    val dueDateFormatted: String?,
    val id: Int,
    val modelId: Int,
    val percentComplete: Int,
    val ratingOption: Int?,
    val ratingDisplayType: Int?,
    @SerializedName("ratings")
    val ratingWrapperList: List<RatingWrapper>,
    val signaturePreference: SignaturePreference,
    val signature: String,
    val isChecklistSigned: Boolean,
    val showRating: Boolean,
    val status: String?,
    val statusId: Int,
    val title: String,
    val observationAttachmentCount: Int,
    val observationAttachmentSize: Long,
    val observationAttachmentExtensions: List<String>,
    val observationNoteAttachmentCount: Int,
    val observationNoteAttachmentSize: Long,
    val observationNoteAttachmentExtensions: List<String>,
    val isManagerApprovalRequired: Boolean
)
