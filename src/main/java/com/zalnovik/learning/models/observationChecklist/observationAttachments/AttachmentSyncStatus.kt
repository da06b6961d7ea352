/*
 * Attachment sync states with integer ids 0 to 5, including SYNC_FAILED_PERMANENTLY as a failure
 * state separate from SYNC_FAILED.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

enum class AttachmentSyncStatus(val id : Int) {
    SYNC_PENDING(0),
    SYNC_IN_PROGRESS(1),
    SYNC_FAILED(2),
    SYNC_FAILED_PERMANENTLY(3),
    SYNC_COMPLETED(4),
    NONE(5)
}
