package com.zalnovik.learning.converters

import com.zalnovik.learning.models.OfflineStatus
import io.objectbox.converter.PropertyConverter

/**
 * Stores the offline status by its value. A missing or unknown value reads as not downloadable.
 */
class OfflineStatusConverter : PropertyConverter<OfflineStatus, Long?> {

    override fun convertToEntityProperty(databaseValue: Long?): OfflineStatus =
        OfflineStatus.entries.firstOrNull { it.value == databaseValue } ?: OfflineStatus.NOT_DOWNLOADABLE

    override fun convertToDatabaseValue(entityProperty: OfflineStatus?): Long =
        (entityProperty ?: OfflineStatus.NOT_DOWNLOADABLE).value
}
