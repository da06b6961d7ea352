/*
 * Holds avatar image links in four sizes, read from the JSON keys tiny, small, medium and large. A
 * nested converter stores them in ObjectBox as one JSON string through Gson.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class Avatarimages(
    @SerializedName("tiny") val tiny: String?,
    @SerializedName("small") val small: String?,
    @SerializedName("medium") val medium: String?,
    @SerializedName("large") val large: String?
) {

    class AvatarimagesConverter: PropertyConverter<Avatarimages, String> {

        override fun convertToDatabaseValue(entityProperty: Avatarimages?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): Avatarimages {
            // A missing column value yields an object whose four links are null instead of null
            // itself, so callers get an instance to read fields from.
            if(databaseValue==null) return Avatarimages(null,null,null,null)
            val type = object : TypeToken<Avatarimages>() {}.type
            return Gson().fromJson(databaseValue, type)
        }
    }
}
