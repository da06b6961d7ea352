/*
 * Holds a contributor read from JSON by Gson under the serialized names and stored by ObjectBox as
 * text. The avatar images and the profile each pass through their own converter into a JSON
 * string, while the nested list converter turns a whole list of contributors into one JSON array
 * string and back.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter

data class Contributor(
    @SerializedName("id")
    val id: String?,
    @SerializedName("handle")
    val handle: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("avatarimages")
    @Convert(
        converter = Avatarimages.AvatarimagesConverter::class,
        dbType = String::class
    )
    val avatarImages: Avatarimages?,
    @SerializedName("profile")
    @Convert(
        converter = ContributorProfile.ContributorProfileConverter::class,
        dbType = String::class
    )
    val profile: ContributorProfile?,
) {
    class ContributorListConverter : PropertyConverter<List<Contributor?>?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): List<Contributor>? {
            return if (databaseValue == null) {
                null
            } else {
                // The TypeToken keeps the element type at runtime, so Gson builds Contributor
                // objects instead of generic maps.
                Gson().fromJson(databaseValue, object : TypeToken<List<Contributor?>?>() {}.type)
                        as List<Contributor>?
            }
        }

        override fun convertToDatabaseValue(entityProperty: List<Contributor?>?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
