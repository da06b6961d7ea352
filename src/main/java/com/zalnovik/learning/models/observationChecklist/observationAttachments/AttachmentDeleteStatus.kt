/*
 * Attachment delete states, each carrying the integer id that
 * ObservationAttachmentDeleteStatusConverter writes to the database.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

enum class AttachmentDeleteStatus(val id: Int) {
    DELETE_IN_PROGRESS(1),
    NONE(4)
}
