package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/** The goal statuses the team filter offers. */
data class TeamGoalStatus(
    @SerializedName("data")
    val data: List<StatusData>?
) {
    data class StatusData(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?
    )
}
