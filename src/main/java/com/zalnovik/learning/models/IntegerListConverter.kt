package com.zalnovik.learning.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores a list of ints as one JSON array string. A missing column reads as an empty list.
 */
class IntegerListConverter : PropertyConverter<List<Int>, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<Int> =
        databaseValue?.let { Gson().fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type) } ?: emptyList()

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
