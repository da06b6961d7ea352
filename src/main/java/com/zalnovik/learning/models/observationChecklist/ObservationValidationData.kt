/*
 * Gson model of a validation payload: data wraps a list of records. Each record pairs a competency
 * version id with its competency items.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationValidationData(
    @SerializedName("data")
    val `data`: Data = Data()
) {
    data class Data(
        @SerializedName("record")
        val record: List<Record> = listOf()
    ) {
        /**
         * The JSON keys are capitalised, so SerializedName maps them onto the camelCase
         * properties.
         */
        data class Record(
            @SerializedName("CompVersionId")
            val compVersionId: Int = 0,
            @SerializedName("CompetencyItems")
            val competencyItems: List<CompetencyItemMemory> = listOf(),
        )
    }
}
