/*
 * Result of updating a check-in note, with the entity's latest version.
 */
package com.zalnovik.learning.models.checkIns

data class UpdateCheckInNoteResponse(
    val operationResult: String,
    val entity: PersonalNote,
    val latestVersion: Int
)
