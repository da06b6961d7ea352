/*
 * Holds SkillLanguages for the beginner, intermediate and advanced levels and saves all three as
 * one JSON string, so ObjectBox keeps a single column while the nested labels and language lists
 * live inside that JSON.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class SkillLevelLocalisation(
    @Convert(
        converter = SkillLanguages.SkillLanguagesConverter::class, dbType = String::class
    )
    val beginner: SkillLanguages?,
    @Convert(
        converter = SkillLanguages.SkillLanguagesConverter::class, dbType = String::class
    )
    val intermediate: SkillLanguages?,
    @Convert(
        converter = SkillLanguages.SkillLanguagesConverter::class, dbType = String::class
    )
    val advanced: SkillLanguages?
){
    class SkillLevelLocalisationConverter : PropertyConverter<SkillLevelLocalisation, String>{
        override fun convertToDatabaseValue(entityProperty: SkillLevelLocalisation?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): SkillLevelLocalisation {
            // With no stored value every level comes back null, while malformed JSON makes Gson
            // throw a JsonSyntaxException.
            if(databaseValue == null) return SkillLevelLocalisation(null, null, null)
            var tof = object: TypeToken<SkillLevelLocalisation>(){}.type
            return Gson().fromJson(databaseValue, tof)
        }
    }
}
