/*
 * Pairs a default and a translated time-zone name and stores them in one ObjectBox String column
 * as JSON. Gson writes the column and JsonUtils parses it back into this type.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import unnamed.JsonUtils

data class TimeZoneDetails(
    @SerializedName("defaultName") val defaultName: String?,
    @SerializedName("translatedName") val translatedName: String?
) {
    class TimeZoneDetailsConverter : PropertyConverter<TimeZoneDetails, String> {
        override fun convertToEntityProperty(databaseValue: String?): TimeZoneDetails {
            // Unlike the SourcesInfoApiModel converter, a null column yields an object with both
            // names null, so this path returns a non-null value.
            databaseValue ?: return TimeZoneDetails(null, null)

            return JsonUtils.fromJson(
                databaseValue,
                object : TypeToken<TimeZoneDetails>() {}.type,
                "fromJson(...)"
            ) as TimeZoneDetails
        }

        override fun convertToDatabaseValue(entityProperty: TimeZoneDetails?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
