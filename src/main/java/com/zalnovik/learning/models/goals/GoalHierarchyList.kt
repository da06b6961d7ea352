package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The chain of goals from the top parent down to the goal asked for, each at its place in it (sequence: 0 the top; GoalSequenceComparator). */
@Parcelize
data class GoalHierarchyList(
    @SerializedName("data")
    val list: List<GoalHierarchyModel>?
) : Parcelable {
    @Parcelize
    data class GoalHierarchyModel(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("user") val user: String?,
        @SerializedName("sequence") val sequence: Int?
    ) : Parcelable
}
