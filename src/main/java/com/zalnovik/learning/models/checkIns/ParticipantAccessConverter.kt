/*
 * Lets ObjectBox store a map of ParticipantAccess by key as one JSON string, with Gson converting
 * in both directions.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class ParticipantAccessConverter : PropertyConverter<Map<String, ParticipantAccess>, String> {
    override fun convertToDatabaseValue(entityProperty: Map<String, ParticipantAccess>?): String {
        return Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): Map<String, ParticipantAccess> {
        // A null column reads back as an empty map, never null.
        if (databaseValue == null) return LinkedHashMap()
        // The TypeToken subclass keeps the generic map type at runtime for Gson.
        val type = object : TypeToken<Map<String, ParticipantAccess>>() {}.type
        return Gson().fromJson(databaseValue, type)
    }
}
