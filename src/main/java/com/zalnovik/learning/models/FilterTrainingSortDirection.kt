package com.zalnovik.learning.models

import io.objectbox.converter.PropertyConverter

enum class FilterTrainingSortDirection {
    ASCENDING,
    DESCENDING;

    /**
     * Stores the direction by name; a missing or unknown name reads as null.
     */
    class FilterTrainingSortDirectionConverter : PropertyConverter<FilterTrainingSortDirection?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): FilterTrainingSortDirection? =
            entries.firstOrNull { it.name == databaseValue }

        override fun convertToDatabaseValue(entityProperty: FilterTrainingSortDirection?): String? = entityProperty?.name
    }
}
