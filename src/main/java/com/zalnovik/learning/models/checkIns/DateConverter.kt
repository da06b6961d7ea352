/*
 * Lets ObjectBox store java.util.Date properties as epoch-millisecond Long values and rebuild
 * them, passing null through unchanged in both directions.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.converter.PropertyConverter

import java.util.Date

class DateConverter : PropertyConverter<Date, Long> {

    override fun convertToDatabaseValue(entityProperty: Date?): Long? {
        return entityProperty?.time
    }

    override fun convertToEntityProperty(databaseValue: Long?): Date? {
        return databaseValue?.let { Date(it) }
    }
}
