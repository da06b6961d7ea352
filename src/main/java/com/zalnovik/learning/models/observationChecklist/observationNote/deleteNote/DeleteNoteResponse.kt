/*
 * Server reply to a note deletion, including how many records were updated.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote.deleteNote

data class DeleteNoteResponse(
    val status: Long,
    val timeStamp: String,
    val updatedRecords: Long
)
