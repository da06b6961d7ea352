/*
 * ObjectBox converter that stores AttachmentDeleteStatus as its id. Only DELETE_IN_PROGRESS stays
 * distinct, and every other input becomes NONE.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import io.objectbox.converter.PropertyConverter

class ObservationAttachmentDeleteStatusConverter : PropertyConverter<AttachmentDeleteStatus, Int> {

    /**
     * A null property is written as NONE's id 4.
     */
    override fun convertToDatabaseValue(entityProperty: AttachmentDeleteStatus?): Int {
        return when (entityProperty) {
            AttachmentDeleteStatus.DELETE_IN_PROGRESS -> AttachmentDeleteStatus.DELETE_IN_PROGRESS.id
            else -> AttachmentDeleteStatus.NONE.id
        }
    }

    /**
     * A stored 1 yields DELETE_IN_PROGRESS, while 4, null or any other integer yields NONE.
     */
    override fun convertToEntityProperty(databaseValue: Int?): AttachmentDeleteStatus {
        return when (databaseValue) {
            AttachmentDeleteStatus.DELETE_IN_PROGRESS.id -> AttachmentDeleteStatus.DELETE_IN_PROGRESS
            AttachmentDeleteStatus.NONE.id -> AttachmentDeleteStatus.NONE
            else -> AttachmentDeleteStatus.NONE
        }
    }
}
