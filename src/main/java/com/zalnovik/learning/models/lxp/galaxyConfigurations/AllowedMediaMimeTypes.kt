package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * AllowedMediaMimeTypes.
 *
 * @property image of type [List<String?>?]
 * @property audio of type [List<String?>?]
 * @property video of type [List<String?>?]
 * @property zip of type [List<String?>?]
 * @property doc of type [List<String?>?]
 * @constructor Create Allowed media mime types
 */
data class AllowedMediaMimeTypes(
    @SerializedName("image")
    val image: List<String?>?,
    @SerializedName("audio")
    val audio: List<String?>?,
    @SerializedName("video")
    val video: List<String?>?,
    @SerializedName("zip")
    val zip: List<String?>?,
    @SerializedName("doc")
    val doc: List<String?>?
) {
    internal class AllowedMediaMimeTypesConverter : PropertyConverter<AllowedMediaMimeTypes, String> {
        override fun convertToDatabaseValue(entityProperty: AllowedMediaMimeTypes?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): AllowedMediaMimeTypes {
            if (databaseValue == null) {
                // A null column yields an instance with every list null instead of a null object.
                return AllowedMediaMimeTypes(null, null, null, null, null)
            }
            // The anonymous TypeToken subclass carries the full target type for Gson.
            val type = object : TypeToken<AllowedMediaMimeTypes>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
