/*
 * Describes a completion record carried as JSON through Gson, with each property bound to an
 * identically named key and every property nullable, including the list of pathway completions.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class MarkCompleteApiModel(
    @SerializedName("completableId")
    val completableId: Long?,

    @SerializedName("completableType")
    val completableType: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("completedPercentage")
    val completedPercentage: Int?,

    @SerializedName("startedAt")
    val startedAt: String?,

    @SerializedName("completedAt")
    val completedAt: String?,

    @SerializedName("pathwayCompletion")
    val pathwayCompletion: List<PathwayCompletion>?
) {
    companion object {
        /**
         * Builds a record holding only state and completedPercentage, leaving identifiers,
         * timestamps and pathway completion null; isCompleted reads just those two fields, so this
         * record is enough for that check.
         */
        fun getCompletedMarkCompleteApiModel(
            state: String?,
            completedPercentage: Int?
        ): MarkCompleteApiModel {
            return MarkCompleteApiModel(
                completableId = null,
                completableType = null,
                state = state,
                completedPercentage = completedPercentage,
                startedAt = null,
                completedAt = null,
                pathwayCompletion = null,
            )
        }
    }
}
