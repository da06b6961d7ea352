/*
 * Holds one configuration entry that Gson reads from JSON. A nested ObjectBox converter stores the
 * whole entry as one JSON string column and rebuilds it on load.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

data class ConfigItem(
    @SerializedName("defaultLabel")
    val defaultLabel: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("index")
    val index: Any? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("defaultValue")
    val defaultValue: Any? = null,
    @SerializedName("languages")
    val languages: Map<String, String>? = null,
    val localizedLabel: String = ""
) {
    class ConfigItemConverter : PropertyConverter<ConfigItem, String> {
        override fun convertToDatabaseValue(entityProperty: ConfigItem?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): ConfigItem {
            return if (databaseValue == null) {
                // A null column yields an entry whose first four fields are null and whose other
                // fields take their defaults.
                ConfigItem(null, null, null, null)
            } else {
                val listType: Type = object : TypeToken<ConfigItem?>() {}.type
                Gson().fromJson(databaseValue, listType)
            }
        }
    }
}
