/*
 * Holds three optional ConfigItem entries, one per priority level, and lets ObjectBox store the
 * whole object as a single JSON string column. The nested converter writes it with Gson and parses
 * it back on read. Each field also carries its own ConfigItem converter annotation.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

/**
 * AssignmentPriority.
 *
 * @property mandatory of type [ConfigItem?]
 * @property recommended of type [ConfigItem?]
 * @property optional of type [ConfigItem?]
 * @constructor Create empty Assignment priority
 */
data class AssignmentPriority(
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val mandatory: ConfigItem? = null,
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val recommended: ConfigItem? = null,
    @Convert(converter = ConfigItem.ConfigItemConverter::class, dbType = String::class)
    val optional: ConfigItem? = null
) {
    internal class AssignmentPriorityConverter : PropertyConverter<AssignmentPriority, String> {
        override fun convertToDatabaseValue(entityProperty: AssignmentPriority?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): AssignmentPriority {
            if (databaseValue == null) {
                // A null column gives an instance with all three fields null rather than null
                // itself.
                return AssignmentPriority()
            }
            val type = object : TypeToken<AssignmentPriority>() {}.type
            // Gson fills the nested ConfigItem fields by reflection and does not use their
            // ObjectBox converter annotations.
            return Gson().fromJson(databaseValue, type)
        }
    }
}
