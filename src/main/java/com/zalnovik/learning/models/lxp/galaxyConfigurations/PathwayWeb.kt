/*
 * Holds two pathway settings and stores the whole object in one ObjectBox string column as Gson
 * JSON. The nested converter writes it with toJson and turns stored JSON text back into the
 * object, or a null column into an all-null instance.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class PathwayWeb(
    @Convert(
        converter = ConfigItem.ConfigItemConverter::class,
        dbType = String::class
    )
    val pathwaysSubCardComplete: ConfigItem? = null,
    @Convert(
        converter = ConfigItem.ConfigItemConverter::class,
        dbType = String::class
    )
    val pathwaysCompletionBehaviour: ConfigItem? = null
) {
    class PathwayWebConverter : PropertyConverter<PathwayWeb, String> {
        override fun convertToDatabaseValue(entityProperty: PathwayWeb?): String {
            return Gson().toJson(entityProperty)
        }

        /**
         * A null column gives PathwayWeb() with both items null, so callers receive an object
         * instead of null.
         */
        override fun convertToEntityProperty(databaseValue: String?): PathwayWeb {
            if (databaseValue == null) {
                return PathwayWeb()
            }
            val type = object : TypeToken<PathwayWeb>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
