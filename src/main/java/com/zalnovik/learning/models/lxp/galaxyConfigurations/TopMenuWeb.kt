/*
 * Wraps one optional menu entry and lets a database keep it in one String column: the nested
 * converter writes the object as Gson JSON and parses that text back when reading.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class TopMenuWeb(
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val myLearning: ConfigItem? = null
) {
    class TopMenuWebConverter : PropertyConverter<TopMenuWeb?, String> {

        override fun convertToDatabaseValue(entityProperty: TopMenuWeb?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): TopMenuWeb {
            if (databaseValue == null) {
                // A null column yields an instance whose myLearning entry is null.
                return TopMenuWeb()
            }
            val type = object : TypeToken<TopMenuWeb>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
