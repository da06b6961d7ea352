/*
 * Attachment save states with integer ids 0 to 3, persisted through AttachmentSaveStatusConverted.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

enum class AttachmentSaveStatus(val id: Int) {
    SAVE_PENDING(0),
    SAVE_IN_PROGRESS(1),
    SAVE_SUCCESS(2),
    SAVE_FAILED(3)
}
