/*
 * Describes the JSON envelope for observation details as read by Gson: a status code and timestamp
 * wrap a list of entries, and each entry pairs its action strings with an observation record.
 * Every constructor parameter has a default, so keys missing from the JSON leave empty strings,
 * zero, false or empty lists.
 */
package com.zalnovik.learning.models.observationChecklist

import com.google.gson.annotations.SerializedName

data class ObservationDetailsWrapperApiModel(
    @SerializedName("data")
    val `data`: List<Data> = listOf(),
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("timeStamp")
    val timeStamp: String = ""
) {
    /**
     * One element of the "data" array. The JSON key "fields" is bound to
     * observationDetailsApiModel through the annotation, so renaming the property keeps the
     * mapping.
     */
    data class Data(
        @SerializedName("actions")
        val actions: List<String> = listOf(),
        @SerializedName("fields")
        val observationDetailsApiModel: ObservationDetailsApiModel = ObservationDetailsApiModel()
    ) {
        /**
         * Each property here reads the JSON key of the same name.
         */
        data class ObservationDetailsApiModel(
            @SerializedName("description")
            val description: String = "",
            @SerializedName("dueDate")
            val dueDate: String = "",
            @SerializedName("dueDateFormatted")
            val dueDateFormatted: String = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("percentComplete")
            val percentComplete: Int = 0,
            @SerializedName("ratingOption")
            val ratingOption: Int = 0,
            @SerializedName("showRating")
            val showRating: Boolean = false,
            @SerializedName("status")
            val status: String = "",
            @SerializedName("statusId")
            val statusId: Int = 0,
            @SerializedName("taskId")
            val taskId: Int = 0,
            @SerializedName("title")
            val title: String = "",
            @SerializedName("signature")
            val signature: String = "",
            @SerializedName("isChecklistSigned")
            val isChecklistSigned: Boolean = false,
            @SerializedName("managerId")
            val managerId: Long = 0L
        )
    }
}
