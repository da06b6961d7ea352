/*
 * ObjectBox converter that stores a RatingOption as its id and restores the enum from that id.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.converter.PropertyConverter

class RatingOptionConverter : PropertyConverter<RatingOption, Int> {
    override fun convertToDatabaseValue(entityProperty: RatingOption?): Int {
        // A null option is saved as -1.
        return entityProperty?.id ?: RatingOption.UNKNOWN.id
    }

    override fun convertToEntityProperty(databaseValue: Int?): RatingOption {
        // A null or unknown stored id, for example 7, becomes UNKNOWN.
        return RatingOption.values().find { it.id == databaseValue } ?: RatingOption.UNKNOWN
    }
}
