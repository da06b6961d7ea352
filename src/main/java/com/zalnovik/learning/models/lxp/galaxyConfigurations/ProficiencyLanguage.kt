/*
 * Describes one proficiency language and converts a whole list of them to and from one JSON string
 * column through Gson.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class ProficiencyLanguage(
    val code: String?,
    val name: String?,
    val description: String?
) {
    class ProficiencyLanguageListConverter : PropertyConverter<List<ProficiencyLanguage>, String> {
        override fun convertToDatabaseValue(entityProperty: List<ProficiencyLanguage>?): String {
            return Gson().toJson(entityProperty)
        }

        /**
         * A null column yields a new empty mutable ArrayList. The TypeToken keeps the element
         * type, so Gson builds ProficiencyLanguage items rather than maps.
         */
        override fun convertToEntityProperty(databaseValue: String?): List<ProficiencyLanguage> {
            if (databaseValue == null) {
                return arrayListOf()
            }
            val type = object : TypeToken<List<ProficiencyLanguage>>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
