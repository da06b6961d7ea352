/*
 * Holds a languageTranslation and defaultLanguage string, and its converter stores a whole list of
 * these as one JSON array string for ObjectBox.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.util.ArrayList

data class SkillLanguageDetail(
    val languageTranslation: String?,
    val defaultLanguage: String?
){
    class SkillLanguageDetailListConverter : PropertyConverter<List<SkillLanguageDetail>, String>{
        override fun convertToDatabaseValue(entityProperty: List<SkillLanguageDetail>?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): List<SkillLanguageDetail> {
            if(databaseValue == null) return ArrayList()
            // The anonymous TypeToken keeps the element type, so Gson builds SkillLanguageDetail
            // objects rather than generic maps.
            var tof = object: TypeToken<List<SkillLanguageDetail>>(){}.type
            return Gson().fromJson(databaseValue, tof)
        }
    }
}
