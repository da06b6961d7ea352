/*
 * Models a user profile and stores it as one Gson JSON string column. The converter writes the
 * object with toJson and reads it back with fromJson, with the nested time zone details and topic
 * lists included.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class Profile(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("timeZone")
    val timeZone: String?,
    @SerializedName("timeZoneDetails")
    @Convert(
        converter = TimeZoneDetails.TimeZoneDetailsConverter::class,
        dbType = String::class
    )
    val timeZoneDetails: TimeZoneDetails?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("jobTitle")
    val jobTitle: String?,
    @SerializedName("tac_accepted")
    val tacAccepted: Boolean?,
    @SerializedName("learningTopics")
    val learningTopics: List<Topic>?,
    @SerializedName("expertTopics")
    val expertTopics: List<Topic>?
) {
    class ProfileConverter : PropertyConverter<Profile, String> {
        override fun convertToDatabaseValue(entityProperty: Profile?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): Profile {
            if (databaseValue == null) {
                // A null column gives a profile whose eight fields are all null, so callers must
                // still null-check each one.
                return Profile(null, null, null, null, null, null, null, null)
            }
            val type = object : TypeToken<Profile>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
