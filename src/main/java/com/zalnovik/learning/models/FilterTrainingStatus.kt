package com.zalnovik.learning.models

import io.objectbox.converter.PropertyConverter

/**
 * The tab of the transcript a list of trainings was loaded for.
 */
enum class FilterTrainingStatus {
    ACTIVE,
    COMPLETED,
    ARCHIVED,
    REQUIRED;

    /**
     * Stores the status by name; a missing or unknown name reads as null.
     */
    class FilterTrainingStatusConverter : PropertyConverter<FilterTrainingStatus?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): FilterTrainingStatus? =
            entries.firstOrNull { it.name == databaseValue }

        override fun convertToDatabaseValue(entityProperty: FilterTrainingStatus?): String? = entityProperty?.name
    }
}
