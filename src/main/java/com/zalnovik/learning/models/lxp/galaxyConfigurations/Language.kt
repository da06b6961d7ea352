/*
 * Describes a language entry tied to a user, with every field nullable. LanguageListConverter
 * stores a list of these entries as one Gson JSON string, and Feeds uses it for its languages
 * column.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class Language(
    val id: Long?,
    val userId: Long?,
    val labelValue: String?,
    val languageCode: String?,
    val status: String?,
    val isDefaultLanguage: Boolean?,
) {
    class LanguageListConverter : PropertyConverter<List<Language>, String> {
        override fun convertToEntityProperty(databaseValue: String?): List<Language> {
            // A missing column value becomes an empty list, so callers never receive null from
            // this read.
            if (databaseValue == null) {
                return emptyList()
            }
            val listType = object : TypeToken<List<Language>>() {}.type
            return Gson().fromJson(databaseValue, listType)
        }

        override fun convertToDatabaseValue(entityProperty: List<Language>?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
