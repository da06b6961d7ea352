/*
 * Maps CompetencyValidationSyncStatus to and from its integer id for ObjectBox storage, and writes
 * a null property as the id of NONE.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.converter.PropertyConverter

class CompetencyValidationSyncStatusConverter : PropertyConverter<CompetencyValidationSyncStatus, Int> {
    override fun convertToDatabaseValue(entityProperty: CompetencyValidationSyncStatus?): Int {
        return (entityProperty ?: CompetencyValidationSyncStatus.NONE).id
    }

    override fun convertToEntityProperty(databaseValue: Int?): CompetencyValidationSyncStatus {
        // A null stored value, or an id that matches no entry, reads back as NONE instead of
        // throwing.
        return CompetencyValidationSyncStatus.entries.firstOrNull { it.id == databaseValue } ?: CompetencyValidationSyncStatus.NONE
    }
}
