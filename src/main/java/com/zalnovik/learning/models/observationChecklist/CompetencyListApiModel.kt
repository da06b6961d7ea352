/*
 * Maps a competency list response for Gson. A status, a timestamp and a record count wrap a list
 * of Data entries. Each entry holds Items, and the JSON "fields" object of each item becomes a
 * CompetencyApiModel with an id, a title and completion counts. Every property has a default, so
 * keys missing from the JSON leave empty lists, zeros or empty strings.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class CompetencyListApiModel(
    @SerializedName("data")
    val data: List<Data> = listOf(),
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("timeStamp")
    val timeStamp: String = "",
    @SerializedName("totalRecords")
    val totalRecords: Int = 0
) {
    data class Data(
        @SerializedName("actions")
        val actions: List<Any> = listOf(),
        @SerializedName("items")
        val items: List<Item> = listOf()
    ) {
        data class Item(
            @SerializedName("actions")
            val actions: List<String> = listOf(),
            @SerializedName("fields")
            val competencyApiModel: CompetencyApiModel = CompetencyApiModel()
        ) {
            /**
             * The completed and total counts are delivered side by side with percentComplete and
             * are not checked against each other here.
             */
            data class CompetencyApiModel(
                @SerializedName("completedCompetencyItems")
                val completedCompetencyItems: Int = 0,
                @SerializedName("id")
                val id: Int = 0,
                @SerializedName("percentComplete")
                val percentComplete: Int = 0,
                @SerializedName("title")
                val title: String = "",
                @SerializedName("totalCompetencyItems")
                val totalCompetencyItems: Int = 0
            )
        }
    }
}
