/*
 * Lets ObjectBox persist an AttachmentSyncStatus as its Int id and rebuild the enum on load. The
 * write and read sides must cover the same states, or a value will not survive a round trip.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import io.objectbox.converter.PropertyConverter

class ObservationAttachmentSyncStatusConverter : PropertyConverter<AttachmentSyncStatus, Int> {

    override fun convertToDatabaseValue(entityProperty: AttachmentSyncStatus?): Int {
        // The when is exhaustive over the enum, so adding a state breaks the build until a branch
        // is added here; null is stored as NONE's id.
        return when (entityProperty) {
            null -> AttachmentSyncStatus.NONE.id
            AttachmentSyncStatus.NONE -> AttachmentSyncStatus.NONE.id
            AttachmentSyncStatus.SYNC_COMPLETED -> AttachmentSyncStatus.SYNC_COMPLETED.id
            AttachmentSyncStatus.SYNC_FAILED -> AttachmentSyncStatus.SYNC_FAILED.id
            AttachmentSyncStatus.SYNC_PENDING -> AttachmentSyncStatus.SYNC_PENDING.id
            AttachmentSyncStatus.SYNC_IN_PROGRESS -> AttachmentSyncStatus.SYNC_IN_PROGRESS.id
            AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY -> AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY.id
        }
    }

    override fun convertToEntityProperty(databaseValue: Int?): AttachmentSyncStatus {
        // Reading uses an else branch, so null, unknown ids and NONE's own id all come back as
        // NONE, and a new state left out here would load as NONE.
        return when (databaseValue) {
            AttachmentSyncStatus.SYNC_COMPLETED.id -> AttachmentSyncStatus.SYNC_COMPLETED
            AttachmentSyncStatus.SYNC_FAILED.id -> AttachmentSyncStatus.SYNC_FAILED
            AttachmentSyncStatus.SYNC_PENDING.id -> AttachmentSyncStatus.SYNC_PENDING
            AttachmentSyncStatus.SYNC_IN_PROGRESS.id -> AttachmentSyncStatus.SYNC_IN_PROGRESS
            AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY.id -> AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY
            else -> AttachmentSyncStatus.NONE
        }
    }

}
