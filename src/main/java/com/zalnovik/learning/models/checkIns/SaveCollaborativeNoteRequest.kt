/*
 * Carries a note's content and ids for saving; version may be null.
 */
package com.zalnovik.learning.models.checkIns

data class SaveCollaborativeNoteRequest(
    val content: String,
    val meetingId: String,
    val topicId: String,
    val individual: Boolean,
    val version: Int?
)
