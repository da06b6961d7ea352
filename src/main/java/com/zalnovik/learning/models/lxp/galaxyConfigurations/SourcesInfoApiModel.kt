/*
 * Holds a list of possibly null Source entries and a count read from "sources_count". The nested
 * converter lets ObjectBox keep the whole model in one String column as JSON: Gson writes the
 * column and JsonUtils reads it back.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import unnamed.JsonUtils

data class SourcesInfoApiModel(
    val data: List<Source?>,
    @SerializedName("sources_count")
    val sourcesCount: Int
) {
    class SourcesInfoApiModelConverter : PropertyConverter<SourcesInfoApiModel, String> {
        override fun convertToEntityProperty(databaseValue: String?): SourcesInfoApiModel? {
            // A null column reads back as a null model, not an empty one.
            databaseValue ?: return null

            return JsonUtils.fromJson(
                databaseValue,
                object : TypeToken<SourcesInfoApiModel>() {}.type,
                "fromJson(...)"
            ) as SourcesInfoApiModel
        }

        override fun convertToDatabaseValue(entityProperty: SourcesInfoApiModel?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
