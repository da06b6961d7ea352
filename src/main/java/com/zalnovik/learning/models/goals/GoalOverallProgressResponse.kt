/*
 * Holds the overall goal counts and the progress percentage. Each field is null when the server
 * leaves it out.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class GoalOverallProgressResponse(
    @SerializedName("totalGoals") val totalGoals: Int?,
    @SerializedName("completedGoals") val completedGoals: Int?,
    @SerializedName("progressPercent") val progressPercent: Double?
)
