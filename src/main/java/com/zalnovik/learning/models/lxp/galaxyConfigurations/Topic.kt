/*
 * Describes one topic by its name, id, label and proficiency values, and converts it to and from a
 * JSON string so it can sit in a single database column.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter

data class Topic(
    @SerializedName("topic_name") val topicName: String?,
    @SerializedName("topic_id") val topicId: String?,
    @SerializedName("topic_label") val topicLabel: String?,
    @SerializedName("proficiency_level") val proficiencyLevel: String?,
    @SerializedName("translated_level") val translatedLevel: String?,
    @SerializedName("raw_proficiency_level") val rawProficiencyLevel: String?
) {
    class TopicConverter : PropertyConverter<Topic?, String> {

        override fun convertToDatabaseValue(entityProperty: Topic?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): Topic {
            if (databaseValue == null) {
                return Topic(null, null, null, null, null, null)
            }
            val type = object : TypeToken<Topic>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
