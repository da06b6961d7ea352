/*
 * Holds a subscribe and publish key pair read from JSON, and lets ObjectBox keep it in one string
 * column by sending the whole object through Gson in both directions.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

data class PubnubKeys(
    @SerializedName("subscribe")
    val subscribe: String?,
    @SerializedName("publish")
    val publish: String?
){
    class PubnubKeysConverter : PropertyConverter<PubnubKeys, String>{
        override fun convertToDatabaseValue(entityProperty: PubnubKeys?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): PubnubKeys {
            // A null column yields an object with both keys null instead of a null PubnubKeys.
            if(databaseValue == null) return PubnubKeys(null, null)
            var tof = object: TypeToken<PubnubKeys>(){}.type
            return Gson().fromJson(databaseValue, tof)
        }
    }
}
