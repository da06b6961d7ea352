/*
 * ObjectBox property converter that stores AttachmentSaveStatus as its integer id and rebuilds the
 * enum on read. In both directions, null or unmatched input falls back to SAVE_PENDING, so neither
 * mapping throws.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import io.objectbox.converter.PropertyConverter

class AttachmentSaveStatusConverted : PropertyConverter<AttachmentSaveStatus, Int> {
    /**
     * A null property is written as SAVE_PENDING's id 0, never as a null column.
     */
    override fun convertToDatabaseValue(entityProperty: AttachmentSaveStatus?): Int {
        return when (entityProperty) {
            AttachmentSaveStatus.SAVE_IN_PROGRESS -> AttachmentSaveStatus.SAVE_IN_PROGRESS.id
            AttachmentSaveStatus.SAVE_SUCCESS -> AttachmentSaveStatus.SAVE_SUCCESS.id
            AttachmentSaveStatus.SAVE_FAILED -> AttachmentSaveStatus.SAVE_FAILED.id
            else -> AttachmentSaveStatus.SAVE_PENDING.id
        }
    }

    /**
     * Example: a stored 2 reads back as SAVE_SUCCESS, while null or an unlisted value such as 7
     * reads back as SAVE_PENDING.
     */
    override fun convertToEntityProperty(databaseValue: Int?): AttachmentSaveStatus {
        return when (databaseValue) {
            AttachmentSaveStatus.SAVE_PENDING.id -> AttachmentSaveStatus.SAVE_PENDING
            AttachmentSaveStatus.SAVE_IN_PROGRESS.id -> AttachmentSaveStatus.SAVE_IN_PROGRESS
            AttachmentSaveStatus.SAVE_SUCCESS.id -> AttachmentSaveStatus.SAVE_SUCCESS
            AttachmentSaveStatus.SAVE_FAILED.id -> AttachmentSaveStatus.SAVE_FAILED
            else -> AttachmentSaveStatus.SAVE_PENDING
        }
    }
}
