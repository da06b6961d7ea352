/*
 * Models a labelled group with an id, and lets ObjectBox store a list of groups as a Gson JSON
 * string column.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class Group(
    @SerializedName("id") val id: String?,
    @SerializedName("label") val label: String?
) {

    class GroupListConverter : PropertyConverter<List<Group>, String> {
        override fun convertToDatabaseValue(entityProperty: List<Group>?): String {
            // A null list is stored as the JSON text "null".
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): List<Group>? {
            // Unlike FileStackListConverter, a null column reads back as null rather than as an
            // empty list.
            if (databaseValue == null) return null
            val type = object : TypeToken<List<Group>>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
