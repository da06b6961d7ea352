package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/** Progress as entered, kept as text like GoalTargetProgressBean.actual. */
data class GoalDetailsProgressBean(
    @SerializedName("progress")
    val progress: String
)
