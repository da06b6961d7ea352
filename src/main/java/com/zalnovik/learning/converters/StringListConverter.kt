package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores a list of strings as one JSON array string. A missing column reads as an empty list.
 */
class StringListConverter : PropertyConverter<List<String>, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<String> =
        databaseValue?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()

    override fun convertToDatabaseValue(entityProperty: List<String>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
