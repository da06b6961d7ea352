/*
 * Describes an author or provider of content, with image links and flags. A nested converter lets
 * ObjectBox keep the whole object in one string column as Gson JSON. It writes with toJson and
 * reads with fromJson, so the property names act as the JSON keys.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class AuthorProviderDetail(
    val id: Long?,
    val handle: String?,
    val name: String,
    val imageUrlSmall: String? = null,
    val imageUrlMedium: String? = null,
    val providerImage:String? = null,
    val isSuspended:Boolean = false,
    val isProvider:Boolean,
    val title:String? = null
) {
    class AuthorProviderDetailConverter : PropertyConverter<AuthorProviderDetail?, String?> {
        override fun convertToDatabaseValue(entityProperty: AuthorProviderDetail?): String {
            // A null detail becomes the text "null", which Gson parses back to null on read.
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): AuthorProviderDetail? {
            // A missing column value maps straight to null without calling Gson.
            if (databaseValue == null) {
                return null
            }
            val type = object : TypeToken<AuthorProviderDetail>() {
            }.type
            return Gson().fromJson<AuthorProviderDetail>(
                databaseValue,
                type
            )
        }
    }
}
