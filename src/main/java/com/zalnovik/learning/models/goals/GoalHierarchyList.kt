package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/** The chain of goals from the top parent down to the goal asked for. */
data class GoalHierarchyList(
    @SerializedName("data")
    val list: List<GoalHierarchyModel>?
) {
    data class GoalHierarchyModel(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("user") val user: String?,
        @SerializedName("level") val level: Int?
    )
}
