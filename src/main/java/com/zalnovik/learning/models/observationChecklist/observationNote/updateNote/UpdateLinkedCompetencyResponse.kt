/*
 * Carries a numeric status, a timestamp string and a count of updated records.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.updateNote

data class UpdateLinkedCompetencyResponse(
    val status: Long,
    val timeStamp: String,
    val updatedRecords: Long,
)
