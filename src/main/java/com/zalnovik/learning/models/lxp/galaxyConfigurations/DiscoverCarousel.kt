/*
 * Describes one discover carousel that Gson parses from JSON, with two ObjectBox converters that
 * store a list of carousels and a carousel's team ids as JSON text. Each converter writes with a
 * new Gson instance. On load, each maps a null column to an empty list and otherwise parses the
 * stored text. TeamIdList lets each object under team_ids, each holding a value field, map onto
 * one typed entry.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.Convert
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

data class DiscoverCarousel(
    @SerializedName("id")
    val id: Any? = null,
    @SerializedName("defaultLabel")
    val defaultLabel: String? = null,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("index")
    val index: Any? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("design")
    val design: String? = null,
    @SerializedName("languages")
    val languages: Map<String, String>? = null,
    @SerializedName("team_ids")
    @Convert(
        converter = TeamIdList.TeamIdListConverter::class,
        dbType = String::class,
    )
    val teamIds: List<TeamIdList>? = null,
    val url: String? = null,
    val type: CarouselCardType = CarouselCardType.None,
    val apiEndpointType: CarouselApiType = CarouselApiType.None,
) {
    data class TeamIdList(
        @SerializedName("value")
        val value: Long,
    ) {
        class TeamIdListConverter : PropertyConverter<List<TeamIdList>, String> {
            override fun convertToDatabaseValue(entityProperty: List<TeamIdList>?): String {
                return Gson().toJson(entityProperty)
            }

            override fun convertToEntityProperty(databaseValue: String?): List<TeamIdList> {
                return if (databaseValue == null) {
                    emptyList()
                } else {
                    // The anonymous TypeToken keeps the generic List<TeamIdList> type, which a
                    // plain class literal would lose to erasure.
                    Gson().fromJson(databaseValue, object : TypeToken<List<TeamIdList?>?>() {}.type)
                }
            }
        }
    }


    class DiscoverCarouselListConverter : PropertyConverter<List<DiscoverCarousel>, String> {
        override fun convertToDatabaseValue(entityProperty: List<DiscoverCarousel>?): String {
            return Gson().toJson(entityProperty)
        }

        override fun convertToEntityProperty(databaseValue: String?): List<DiscoverCarousel> {
            return if (databaseValue == null) {
                emptyList()
            } else {
                // The token keeps the element type so that Gson builds DiscoverCarousel objects
                // for each entry rather than generic maps.
                val listType: Type = object : TypeToken<List<DiscoverCarousel?>?>() {}.type
                Gson().fromJson(databaseValue, listType)
            }
        }
    }
}
