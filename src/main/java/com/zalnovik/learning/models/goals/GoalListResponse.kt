/*
 * Holds one page of the goal list, with the server's totalRecords count. Each Goal carries what a
 * list row shows: title, due date, progress with its status text and color, and the shared and
 * locked flags.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class GoalListResponse(
    @SerializedName("data")
    val list: List<Goal>?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    @Parcelize
    data class Goal(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("dueDate") val dueDate: String?,
        @SerializedName("progress") val progress: Float?,
        @SerializedName("progressStatus") val progressStatus: String?,
        @SerializedName("progressColor") val progressColor: String?,
        @SerializedName("isShared") val isShared: Boolean?,
        @SerializedName("isLocked") val isLocked: Boolean?
    ) : Parcelable
}
