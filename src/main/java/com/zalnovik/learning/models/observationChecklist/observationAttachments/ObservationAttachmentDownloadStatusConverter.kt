/*
 * Lets ObjectBox store an AttachmentDownloadStatus as its Int id and read it back, so the entity
 * holds the enum while the database holds a number.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import io.objectbox.converter.PropertyConverter

class ObservationAttachmentDownloadStatusConverter : PropertyConverter<AttachmentDownloadStatus, Int> {

    override fun convertToDatabaseValue(entityProperty: AttachmentDownloadStatus?): Int {
        return when (entityProperty) {
            null -> AttachmentDownloadStatus.NONE.id
            AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS -> AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS.id
            AttachmentDownloadStatus.NONE -> AttachmentDownloadStatus.NONE.id
        }
    }

    override fun convertToEntityProperty(databaseValue: Int?): AttachmentDownloadStatus {
        // Only the DOWNLOAD_IN_PROGRESS id maps back to that state; null or any other stored
        // number reads as NONE, which matches the write side, where null is saved as NONE's id.
        return if (databaseValue == AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS.id)
            AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS
        else AttachmentDownloadStatus.NONE
    }

}
