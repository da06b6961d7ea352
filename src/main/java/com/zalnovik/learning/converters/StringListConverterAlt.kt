package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores a list of strings as one JSON array string; unlike [StringListConverter] a missing column reads
 * back as null, so "no list" and "empty list" stay apart.
 */
class StringListConverterAlt : PropertyConverter<List<String>?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<String>? =
        databaseValue?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }

    override fun convertToDatabaseValue(entityProperty: List<String>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
