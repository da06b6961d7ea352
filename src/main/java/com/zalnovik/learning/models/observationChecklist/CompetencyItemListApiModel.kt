/*
 * Maps a JSON response about competency items onto nested Kotlin objects through Gson, using each
 * @SerializedName key as the JSON name. A top-level envelope carries status, timestamp and record
 * count beside a list of data groups, each group holds items, and each item wraps one competency
 * record with its observation methods. Every property has a default, so each class gets a
 * no-argument constructor and keys missing from the JSON keep those defaults.
 */
package com.zalnovik.learning.models.observationChecklist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CompetencyItemListApiModel(
    @SerializedName("data")
    val data: List<Data> = listOf(),
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("timeStamp")
    val timeStamp: String = "",
    @SerializedName("totalRecords")
    val totalRecords: Int = 0
) {
    /**
     * Elements of the untyped actions list come out as Gson's generic values, such as strings,
     * numbers or maps, since no element type is given.
     */
    @Keep
    data class Data(
        @SerializedName("actions")
        val actions: List<Any> = listOf(),
        @SerializedName("items")
        val items: List<Item> = listOf()
    ) {
        /**
         * The JSON key "fields" is read into competencyItemApiModel, so renaming the Kotlin
         * property needs no change to the payload.
         */
        @Keep
        data class Item(
            @SerializedName("actions")
            val actions: List<String> = listOf(),
            @SerializedName("fields")
            val competencyItemApiModel: CompetencyItemApiModel = CompetencyItemApiModel()
        ) {
            /**
             * Only observationDate and ratingValue are nullable, so an absent date or rating can
             * be told apart from a real value.
             */
            @Keep
            data class CompetencyItemApiModel(
                @SerializedName("defaultValidationMethodId")
                val defaultValidationMethodId: Int = 0,
                @SerializedName("description")
                val description: String = "",
                @SerializedName("id")
                val id: Int = 0,
                @SerializedName("isValidated")
                val isValidated: Boolean = false,
                @SerializedName("observationDate")
                val observationDate: Date? = null,
                @SerializedName("observationMethods")
                val observationMethods: List<ObservationMethodApiModel> = listOf(),
                @SerializedName("observationType")
                val observationType: String = "",
                @SerializedName("observationTypeId")
                val observationTypeId: Int = 0,
                @SerializedName("ratingValue")
                val ratingValue: Int? = null,
                @SerializedName("target")
                val target: Double = 0.0,
                @SerializedName("validationDateFormatted")
                val validationDateFormatted: String = "",
                @SerializedName("validationId")
                val validationId: Int = 0,
                @SerializedName("validatorId")
                val validatorId: Int = 0,
                @SerializedName("validatorName")
                val validatorName: String = ""
            ) {
                /**
                 * One selectable observation method, given as a numeric key paired with display
                 * text.
                 */
                @Keep
                data class ObservationMethodApiModel(
                    @SerializedName("key")
                    val key: Int = 0,
                    @SerializedName("value")
                    val value: String = ""
                )
            }
        }
    }
}
