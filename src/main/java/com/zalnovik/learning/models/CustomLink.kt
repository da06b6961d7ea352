package com.zalnovik.learning.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.io.Serializable

/**
 * A link the portal adds to the app's links menu.
 */
data class CustomLink(
    @SerializedName("url")
    val url: String?,
    /**
     * The text the links menu shows for the link.
     */
    @SerializedName("title")
    val title: String? = null
) : Serializable {

    /**
     * Stores the portal's links as one JSON string; a null list is a null column.
     */
    class CustomLinkListConverter : PropertyConverter<List<CustomLink>?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): List<CustomLink>? =
            databaseValue?.let { Gson().fromJson<List<CustomLink>>(it, object : TypeToken<List<CustomLink>>() {}.type) }

        override fun convertToDatabaseValue(entityProperty: List<CustomLink>?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }
}
