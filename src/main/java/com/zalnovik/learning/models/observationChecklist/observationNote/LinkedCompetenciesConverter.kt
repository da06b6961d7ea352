/*
 * Lets ObjectBox store a List<Int> property as a JSON string column, writing it with Gson and
 * parsing it back on read.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import com.google.gson.Gson

import io.objectbox.converter.PropertyConverter

import com.google.gson.reflect.TypeToken

class LinkedCompetenciesConverter : PropertyConverter<List<Int>, String> {
    override fun convertToDatabaseValue(entityProperty: List<Int>?): String? {
        return Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Int> {
        // A null column reads back as an empty list, not null.
        if (databaseValue == null) {
            return emptyList()
        }
        // The anonymous TypeToken keeps the Int element type, which a plain List class would lose.
        val type = object : TypeToken<List<Int>>() {}.type
        return Gson().fromJson(databaseValue, type)
    }
}
