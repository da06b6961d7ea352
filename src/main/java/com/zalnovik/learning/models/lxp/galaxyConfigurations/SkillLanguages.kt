/*
 * Groups a label with a list of SkillLanguageDetail entries and stores the whole group in one
 * ObjectBox string column as Gson JSON.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class SkillLanguages(
    val label: String?,
    @Convert(
        converter = SkillLanguageDetail.SkillLanguageDetailListConverter::class, dbType = String::class
    )
    val languages: List<SkillLanguageDetail>?
){
    class SkillLanguagesConverter : PropertyConverter<SkillLanguages, String>{
        override fun convertToDatabaseValue(entityProperty: SkillLanguages?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): SkillLanguages {
            if(databaseValue == null) return SkillLanguages(null, null)
            var tof = object: TypeToken<SkillLanguages>(){}.type
            return Gson().fromJson(databaseValue, tof)
        }
    }
}
