package com.zalnovik.learning.converters

import io.objectbox.converter.PropertyConverter
import unnamed.RecommendationType

/**
 * Stores a list's collection type by its type id; an unknown id reads as UNKNOWN.
 */
class TrainingCollectionTypeConverter : PropertyConverter<RecommendationType?, Int?> {

    override fun convertToEntityProperty(databaseValue: Int?): RecommendationType? =
        databaseValue?.let { id -> RecommendationType.entries.firstOrNull { it.typeId == id } ?: RecommendationType.UNKNOWN }

    override fun convertToDatabaseValue(entityProperty: RecommendationType?): Int? = entityProperty?.typeId
}
