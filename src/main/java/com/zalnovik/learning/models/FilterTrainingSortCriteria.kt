package com.zalnovik.learning.models

import io.objectbox.converter.PropertyConverter

/**
 * What a list of trainings is sorted by.
 */
enum class FilterTrainingSortCriteria {
    CREATE_DATE,
    DUE_DATE,
    COMPLETION_DATE,
    ARCHIVED_DATE,
    TITLE,
    TRAINING_STATUS,
    TRAINING_TYPE;

    /**
     * Stores the criteria by name; a missing or unknown name reads as null.
     */
    class FilterTrainingSortCriteriaConverter : PropertyConverter<FilterTrainingSortCriteria?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): FilterTrainingSortCriteria? =
            entries.firstOrNull { it.name == databaseValue }

        override fun convertToDatabaseValue(entityProperty: FilterTrainingSortCriteria?): String? = entityProperty?.name
    }
}
