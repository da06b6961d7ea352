/*
 * Lets ObjectBox store a TrainingContact as a Gson JSON string and read it back through a
 * TypeToken; a null column reads back as null.
 */
package com.zalnovik.learning.models.ilt

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class TrainingContactConverter : PropertyConverter<TrainingContact?, String?> {
    override fun convertToEntityProperty(databaseValue: String?): TrainingContact? {
        if (databaseValue == null) return null
        val type = object : TypeToken<TrainingContact>() {}.type
        return Gson().fromJson(databaseValue, type)
    }

    override fun convertToDatabaseValue(entityProperty: TrainingContact?): String? {
        // A null contact becomes the JSON text "null", which Gson reads back as null.
        return Gson().toJson(entityProperty)
    }
}
