/*
 * Attachment download states, each paired with a fixed integer id.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

enum class AttachmentDownloadStatus(val id: Int) {
    DOWNLOAD_IN_PROGRESS(0),
    NONE(1)
}
