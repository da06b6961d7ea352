/*
 * Stores NoteSyncStatus in ObjectBox as its id, so a null property is written as -1, the id of
 * NONE.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.converter.PropertyConverter

class NoteSyncStatusConverter : PropertyConverter<NoteSyncStatus, Int> {
    override fun convertToDatabaseValue(entityProperty: NoteSyncStatus?): Int {
        return (entityProperty ?: NoteSyncStatus.NONE).id
    }

    override fun convertToEntityProperty(databaseValue: Int?): NoteSyncStatus {
        // A null stored value, or an unknown id such as 7, reads back as NONE instead of throwing.
        return NoteSyncStatus.entries.firstOrNull { it.id == databaseValue } ?: NoteSyncStatus.NONE
    }
}
