/*
 * Wraps a single CheckInNotes entity as the whole response payload.
 */
package com.zalnovik.learning.models.checkIns

data class MarkFollowUpResponse(
    val entity: CheckInNotes
)
