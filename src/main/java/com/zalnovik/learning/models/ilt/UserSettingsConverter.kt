/*
 * Turns UserSettings into a JSON string for the database column and parses it back, using Gson
 * both ways.
 */
package com.zalnovik.learning.models.ilt

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter


class UserSettingsConverter : PropertyConverter<UserSettings?, String?> {

    override fun convertToDatabaseValue(entityProperty: UserSettings?): String? {
        // A null property is stored as the JSON text "null".
        return Gson().toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): UserSettings? {
        // A null column value skips parsing and yields null.
        if(databaseValue == null) return null
        val type = object : TypeToken<UserSettings>() {}.type
        return Gson().fromJson<UserSettings>(
            databaseValue, type
        )
            ?.let {
                return it
            }
    }


}
