/*
 * Groups three optional menu entries (learn, discover, channels) and lets a database keep the
 * whole group in one String column through the nested converter. Writing turns the object into
 * Gson JSON, and reading parses that text back into the same shape.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class TopMenuMobile(
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val learn: ConfigItem? = null,
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val discover: ConfigItem? = null,
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val channels: ConfigItem? = null
) {
    class TopMenuMobileConverter : PropertyConverter<TopMenuMobile?, String> {

        override fun convertToDatabaseValue(entityProperty: TopMenuMobile?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): TopMenuMobile {
            if (databaseValue == null) {
                // A null column gives an instance with all three entries null, not a null value.
                return TopMenuMobile()
            }
            val type = object : TypeToken<TopMenuMobile>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
