/*
 * Holds one page of team members for the team goals view, with totalRecords. Each member has a
 * user id, name, title and photo, plus their goal count, total weight, progress percent and
 * progress color.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class TeamGoalTeamMemberResponse(
    @SerializedName("data")
    val list: List<TeamGoalTeamMember>?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    data class TeamGoalTeamMember(
        @SerializedName("userId") val userId: Int,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("photo") val photo: String?,
        @SerializedName("goalCount") val goalCount: Int?,
        @SerializedName("totalWeight") val totalWeight: Double?,
        @SerializedName("progressPercent") val progressPercent: Double?,
        @SerializedName("progressColor") val progressColor: String?
    )
}
