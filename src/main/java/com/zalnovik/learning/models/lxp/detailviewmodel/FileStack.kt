/*
 * Models a file entry whose nullable fields map to snake_case JSON keys, and lets ObjectBox store
 * one entry or a list of entries as a Gson JSON string column. Writing serializes with a fresh
 * Gson and reading parses the string back, so stored rows depend on the @SerializedName keys
 * staying unchanged.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Every field is nullable, so a key missing from the stored JSON is left as null instead of
 * failing the parse.
 */
data class FileStack(
    @SerializedName("filename") val filename: String?,
    @SerializedName("mimetype") val mimetype: String?,
    @SerializedName("size") val size: Long?,
    @SerializedName("source") val source: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("handle") val handle: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("scorm_course") val scormCourse: Boolean?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("thumbnail_key") val thumbnailKey: String?,
    @SerializedName("alt_text") val altText: String?,
    @SerializedName("is_cover_image") val isCoverImage: Boolean?,
    @SerializedName("video_processed_status") val videoProcessedStatus: String?
) {

    class FileStackConverter : PropertyConverter<FileStack, String> {
        override fun convertToDatabaseValue(entityProperty: FileStack?): String {
            // A null entry is written as the text "null" rather than as an empty column.
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): FileStack? {
            if (databaseValue == null) return null
            val type = object : TypeToken<FileStack>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }

    class FileStackListConverter : PropertyConverter<List<FileStack>, String> {
        override fun convertToDatabaseValue(entityProperty: List<FileStack>?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): List<FileStack> {
            // A null column reads back as an empty list, not null, unlike the single-entry
            // converter above.
            if (databaseValue == null) return emptyList()
            // The anonymous TypeToken keeps the List<FileStack> element type at runtime, so Gson
            // builds FileStack objects instead of generic maps.
            val type = object : TypeToken<List<FileStack>>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
