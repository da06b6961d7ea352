/*
 * Models a goal's tasks and targets. Each Data entry has an id, a type string, dates, weight and
 * progress. It may also have a Target with start, target, actual, stretch and threshold values and
 * a Format. Every class is Parcelable, so the whole list or a single entry can be passed between
 * screens.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoalTaskTargetResponse(
    @SerializedName("data")
    val list: List<Data>?
) : Parcelable {
    @Parcelize
    data class Data(
        @SerializedName("id") val id: Long,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("dueDate") val dueDate: String?,
        @SerializedName("weight") val weight: Double?,
        @SerializedName("progress") val progress: Float?,
        @SerializedName("sourceTypeId") val sourceTypeId: Int?,
        @SerializedName("target") val target: Target?
    ) : Parcelable {
        /**
         * Gson reads format by the enum constant's name (NUMERIC, PERCENT or CURRENCY), and an
         * unmatched name gives null. All three formats use 2 decimals; for example, PERCENT has id
         * 2 and the unit title %. The target property turns a null targetValue into 0.0.
         */
        @Parcelize
        data class Target(
            @SerializedName("startValue") val startValue: Double?,
            @SerializedName("targetValue") val targetValue: Double?,
            @SerializedName("actualValue") val actualValue: Double?,
            @SerializedName("stretch") val stretch: Double?,
            @SerializedName("threshold") val threshold: Double?,
            @SerializedName("format") val format: Format?
        ) : Parcelable {
            /** The value as GoalProgressViewModel.formatTargetValue shows it (none: 0). */
            val target: Double get() = targetValue ?: 0.0

            /** A target's format: its id (GoalProgressViewModel.TargetFormatType), decimals and unit title. */
            enum class Format(val id: Int, val precision: Int, val title: String) { NUMERIC(8, 2, ""), PERCENT(2, 2, "%"), CURRENCY(1, 2, "USD") }
        }
    }
}
