/*
 * Models a recurrence as a Pattern and a Range, mapped to fixed JSON keys through Gson's
 * SerializedName and stored in ObjectBox as JSON String columns by nested PropertyConverters. Each
 * converter writes with Gson().toJson and reads with Gson().fromJson. A null stored column comes
 * back as an empty default object rather than null. Range's Date fields also declare a
 * DateConverter for Long columns.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter
import java.util.Date

/**
 * Both parts are nullable and stored as separate String columns through their own converters.
 */
data class Recurrence(
    @Convert(converter = Pattern.PatternConverter::class, dbType = String::class)
    @SerializedName("pattern")
    var pattern: Pattern? = null,
    @Convert(converter = Range.RangeConverter::class, dbType = String::class)
    @SerializedName("range")
    var range: Range? = null

) {
    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor for Gson to use, and
     * keys missing from the JSON stay null.
     */
    data class Pattern(
        @SerializedName("dayOfMonth")
        var dayOfMonth: Int? = null,
        @SerializedName("daysOfWeek")
        var daysOfWeek: List<String>? = null,
        @SerializedName("index")
        var index: String? = null,

        @SerializedName("interval")
        var interval: Int? = null,
        @SerializedName("type")
        var type: String? = null
    ) {
        class PatternConverter : PropertyConverter<Pattern, String> {
            /**
             * A null Pattern is written as the JSON text "null", since Gson serializes null that
             * way.
             */
            override fun convertToDatabaseValue(entityProperty: Pattern?): String {
                return Gson().toJson(entityProperty)
            }

            override fun convertToEntityProperty(databaseValue: String?): Pattern {
                if (databaseValue == null) {
                    // Returns a Pattern with every field null.
                    return Pattern()
                }
                // The anonymous TypeToken subclass carries the Pattern type for Gson to
                // deserialize into.
                val type = object : TypeToken<Pattern>() {}.type
                return Gson().fromJson(databaseValue, type)
            }
        }
    }

    data class Range(
        @Convert(converter = DateConverter::class, dbType = Long::class)
        @SerializedName("firstMeetingEndDateTime")
        var firstMeetingEndDateTime: Date? = null,

        @Convert(converter = DateConverter::class, dbType = Long::class)
        @SerializedName("firstMeetingStartDateTime")
        var firstMeetingStartDateTime: Date? = null,

        @SerializedName("meetingTimesIncluded")
        var meetingTimesIncluded: Boolean? = null,

        @Convert(converter = DateConverter::class, dbType = Long::class)
        @SerializedName("recurrenceEndDateTime")
        var recurrenceEndDateTime: Date? = null,

        @SerializedName("timeZoneId")
        var timeZoneId: Int? = null,
        @SerializedName("type")
        var type: String? = null,

        @SerializedName("numberOfOccurrences")
        var numberOfOccurrences: Int? = null
    ) {
        class RangeConverter : PropertyConverter<Range, String> {
            override fun convertToDatabaseValue(entityProperty: Range?): String {
                return Gson().toJson(entityProperty)
            }

            /**
             * Reading mirrors PatternConverter: a null column gives a Range with every field null.
             */
            override fun convertToEntityProperty(databaseValue: String?): Range {
                if (databaseValue == null) {
                    return Range()
                }
                val type = object : TypeToken<Range>() {}.type
                return Gson().fromJson(databaseValue, type)
            }
        }
    }


    /**
     * Serializes the whole object, with pattern and range nested. Gson drops null fields by
     * default, so Recurrence(Pattern(interval = 1)) becomes {"pattern":{"interval":1}}.
     */
    class RecurrenceConverter : PropertyConverter<Recurrence, String> {
        override fun convertToDatabaseValue(entityProperty: Recurrence?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): Recurrence {
            if (databaseValue == null) {
                // Both pattern and range stay null here.
                return Recurrence()
            }
            val type = object : TypeToken<Recurrence>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }

}
