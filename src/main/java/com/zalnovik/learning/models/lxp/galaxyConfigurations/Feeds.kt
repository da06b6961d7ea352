/*
 * Defines a feed entry with its type, labels, optional url, visibility, mutable position and
 * optional language list. FeedsListConverter turns whole lists of these entries into one JSON
 * string with Gson and back, so ObjectBox can keep them in a single String column.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class Feeds(
    val id: String,
    val feedType: FeedType,
    val defaultLabel: String,
    val label: String,
    val url: String?,
    val visible: Boolean,
    var index: Int,
    val only: String?,
    val tooltip: String = "",
    @Convert(converter = Language.LanguageListConverter::class, dbType = String::class)
    val languages: List<Language>? = null
) {
    class FeedsListConverter : PropertyConverter<List<Feeds>, String> {
        /**
         * A null column reads back as an empty list rather than null.
         */
        override fun convertToEntityProperty(databaseValue: String?): List<Feeds> {
            if (databaseValue == null) {
                return emptyList()
            }
            // The anonymous TypeToken subclass keeps the List<Feeds> element type that erasure
            // would drop, so Gson builds Feeds objects instead of generic maps.
            val listType = object : TypeToken<List<Feeds>>() {}.type
            return Gson().fromJson(databaseValue, listType)
        }

        override fun convertToDatabaseValue(entityProperty: List<Feeds>?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
