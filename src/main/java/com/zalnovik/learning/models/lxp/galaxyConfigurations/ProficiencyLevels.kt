/*
 * Models one proficiency level with its range and languages, and stores a list of levels as a
 * single Gson JSON string. Nested languages and range are written as nested JSON by the same Gson
 * call.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

/**
 * Because languages has no default, the class has no no-argument constructor, so a level read by
 * Gson can hold null in id where the JSON lacks it, not the default 0.
 */
data class ProficiencyLevels(
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("level")
    var level: String? = null,
    @SerializedName("range")
    val range: Range? = null,
    @Convert(
        converter = ProficiencyLanguage.ProficiencyLanguageListConverter::class,
        dbType = String::class
    )
    val languages: List<ProficiencyLanguage>?
) {
    class ProficiencyLevelsConverter : PropertyConverter<List<ProficiencyLevels>, String> {
        override fun convertToDatabaseValue(entityProperty: List<ProficiencyLevels>?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): List<ProficiencyLevels> {
            if (databaseValue == null) {
                return emptyList()
            }
            val type = object : TypeToken<List<ProficiencyLevels>>() {}.type
            return Gson().fromJson(databaseValue, type)
        }

    }
}
