/*
 * ObjectBox converter that persists AttachmentSyncStatusForObservation as its integer id and
 * restores it on read. Both directions default to SYNC_PENDING. A null or unlisted entity value is
 * written as 0, and any stored integer that matches no id reads back as SYNC_PENDING.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import io.objectbox.converter.PropertyConverter

class AttachmentSyncStatusConverterForObservation : PropertyConverter<AttachmentSyncStatusForObservation, Int> {
    /**
     * Declared to return Int?, but every branch yields a non-null id, so a null entity property is
     * stored as 0.
     */
    override fun convertToDatabaseValue(entityProperty: AttachmentSyncStatusForObservation?): Int? {
        return when (entityProperty) {
            AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS -> AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS.id
            AttachmentSyncStatusForObservation.SYNC_SUCCESS -> AttachmentSyncStatusForObservation.SYNC_SUCCESS.id
            AttachmentSyncStatusForObservation.SYNC_FAILED -> AttachmentSyncStatusForObservation.SYNC_FAILED.id
            else -> AttachmentSyncStatusForObservation.SYNC_PENDING.id
        }
    }

    /**
     * Example: a stored 3 gives SYNC_FAILED, while a stored 9 or null gives SYNC_PENDING.
     */
    override fun convertToEntityProperty(databaseValue: Int?): AttachmentSyncStatusForObservation {
        return when (databaseValue) {
            AttachmentSyncStatusForObservation.SYNC_PENDING.id -> AttachmentSyncStatusForObservation.SYNC_PENDING
            AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS.id -> AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS
            AttachmentSyncStatusForObservation.SYNC_SUCCESS.id -> AttachmentSyncStatusForObservation.SYNC_SUCCESS
            AttachmentSyncStatusForObservation.SYNC_FAILED.id -> AttachmentSyncStatusForObservation.SYNC_FAILED
            else -> AttachmentSyncStatusForObservation.SYNC_PENDING
        }
    }
}
