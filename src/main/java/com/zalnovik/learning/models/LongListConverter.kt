package com.zalnovik.learning.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores a list of longs as one JSON array string; a null list is a null column.
 */
class LongListConverter : PropertyConverter<List<Long>?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<Long>? =
        databaseValue?.let { Gson().fromJson<List<Long>>(it, object : TypeToken<List<Long>>() {}.type) }

    override fun convertToDatabaseValue(entityProperty: List<Long>?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
