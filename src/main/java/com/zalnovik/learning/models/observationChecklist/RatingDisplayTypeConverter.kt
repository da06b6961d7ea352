/*
 * ObjectBox converter that stores a RatingDisplayType as its integer id and maps the stored id
 * back to the enum.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.converter.PropertyConverter

class RatingDisplayTypeConverter : PropertyConverter<RatingDisplayType, Int> {
    override fun convertToDatabaseValue(entityProperty: RatingDisplayType?): Int {
        // A null property is stored as -1, the id of UNKNOWN.
        return entityProperty?.id ?: RatingDisplayType.UNKNOWN.id
    }

    override fun convertToEntityProperty(databaseValue: Int?): RatingDisplayType {
        // Searches the values by id, so a null or unmatched id such as 5 yields UNKNOWN.
        return RatingDisplayType.values().find { it.id == databaseValue } ?: RatingDisplayType.UNKNOWN
    }
}
