/*
 * Sync states for attachments of an observation, with ids 0 to 3, persisted by
 * AttachmentSyncStatusConverterForObservation.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

enum class AttachmentSyncStatusForObservation(val id : Int) {
    SYNC_PENDING(0),
    SYNC_IN_PROGRESS(1),
    SYNC_SUCCESS(2),
    SYNC_FAILED(3)
}
