/*
 * Models a language by label, code and native name, read from the JSON keys named in
 * SerializedName. It offers two ObjectBox converters: LanguageDetailListConverter stores a list of
 * these entries as a JSON array string, and LanguageDetailConverter stores a single entry as a
 * JSON object string.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class LanguageDetail(
    @SerializedName("label")
    val label: String?,
    @SerializedName("code")
    val code: String,
    @SerializedName("native_name")
    val nativeName: String?
) {
    class LanguageDetailListConverter : PropertyConverter<List<LanguageDetail>?, String> {
        override fun convertToEntityProperty(databaseValue: String?): List<LanguageDetail>? {
            // Unlike the Feeds and Language list converters, a null column gives null here, which
            // matches the nullable List type this converter declares.
            if (databaseValue == null) {
                return null
            }
            val listType = object :
                TypeToken<List<LanguageDetail>>() {}.type
            return Gson().fromJson(databaseValue, listType)
        }

        override fun convertToDatabaseValue(entityProperty: List<LanguageDetail>?): String {
            return Gson().toJson(entityProperty)
        }
    }

    class LanguageDetailConverter : PropertyConverter<LanguageDetail?, String> {
        override fun convertToEntityProperty(databaseValue: String?): LanguageDetail? {
            if (databaseValue == null) {
                return null
            }
            // The variable is named listType, but this token describes a single LanguageDetail, so
            // the stored JSON must be one object and not an array.
            val listType = object :
                TypeToken<LanguageDetail>() {}.type
            return Gson().fromJson(databaseValue, listType)
        }

        override fun convertToDatabaseValue(entityProperty: LanguageDetail?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
