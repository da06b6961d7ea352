/*
 * Describes one checklist as Gson builds it from JSON: progress, status and dates, rating settings
 * and ratings, and signature and approval flags.
 */
package com.zalnovik.learning.models.observationChecklist.myChecklist

import com.zalnovik.learning.models.observationChecklist.SignaturePreference
import com.google.gson.annotations.SerializedName

/**
 * The nullable fields may be absent in the JSON; Gson can still leave a non-null field null when
 * its key is missing.
 */
data class MyChecklist(
    val id: Int,
    val taskId: Int,
    val title: String,
    val percentComplete: Int,
    val showRating: Boolean,
    val description: String,
    val statusId: Int,
    val status: String,
    val dateAssign: String,
    val dueDate: String?,
    val dueDateFormatted: String?,
    val ratingOption: Int?,
    val ratingDisplayType: Int?,
    @SerializedName("ratings")
    val ratings: List<RatingWrapper>,
    val signaturePreference: SignaturePreference,
    val signature: String,
    val isChecklistSigned: Boolean,
    val isManagerApprovalRequired: Boolean
)
