package com.zalnovik.learning.models

import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

/**
 * Stores the selected type filter as JSON in one string column; none selected is a null column.
 */
class FilterTrainingTypeConverter : PropertyConverter<FilterTrainingType?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): FilterTrainingType? =
        databaseValue?.let { Gson().fromJson(it, FilterTrainingType::class.java) }

    override fun convertToDatabaseValue(entityProperty: FilterTrainingType?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
