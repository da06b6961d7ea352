package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnovik.learning.models.observationChecklist.Observation
import io.objectbox.converter.PropertyConverter

/**
 * Stores an observation's ratings as one JSON array string. A missing column reads as an empty list.
 */
class RatingConverter : PropertyConverter<List<Observation.Rating>, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<Observation.Rating> =
        databaseValue?.let {
            Gson().fromJson<List<Observation.Rating>>(it, object : TypeToken<List<Observation.Rating>>() {}.type)
        } ?: emptyList()

    override fun convertToDatabaseValue(entityProperty: List<Observation.Rating>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
