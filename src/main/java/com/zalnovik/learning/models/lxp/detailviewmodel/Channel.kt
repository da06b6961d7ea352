/*
 * Models a content channel and stores channel lists in ObjectBox as JSON text through its nested
 * converter.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter

data class Channel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("isPrivate")
        val isPrivate: Boolean?
) {

    class ChannelListConverter : PropertyConverter<List<Channel>?, String?> {

        /**
         * A null column gives back null here, not an empty list as the action converter does; the
         * TypeToken keeps the Channel element type for Gson.
         */
        override fun convertToEntityProperty(databaseValue: String?): List<Channel>? {
            return if (databaseValue == null) null else Gson().fromJson(databaseValue, object : TypeToken<List<Channel>>() {}.type)
        }

        override fun convertToDatabaseValue(entityProperty: List<Channel>?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
