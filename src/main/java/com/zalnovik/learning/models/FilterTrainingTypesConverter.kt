package com.zalnovik.learning.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores the type filters a list offers as one JSON array string. A missing column reads as none.
 */
class FilterTrainingTypesConverter : PropertyConverter<List<FilterTrainingType>, String?> {
    override fun convertToEntityProperty(databaseValue: String?): List<FilterTrainingType> =
        databaseValue?.let { Gson().fromJson<List<FilterTrainingType>>(it, object : TypeToken<List<FilterTrainingType>>() {}.type) }
            ?: emptyList()

    override fun convertToDatabaseValue(entityProperty: List<FilterTrainingType>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
