/*
 * Wraps one goal's details as Gson reads them; data is null when the key is absent. Data holds the
 * goal's fields, its perspective and categories as GoalPerspectiveCategoryModel.Item, and the
 * user's allowed actions. Data and Actions are Parcelable, so the goal can be put in a Bundle and
 * passed to another screen.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class GoalDetailsResponseBean(
    @SerializedName("data")
    val data: Data?
) {
    @Parcelize
    data class Data(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("startDate") val startDate: String?,
        @SerializedName("dueDate") val dueDate: String?,
        @SerializedName("weight") val weight: Double?,
        @SerializedName("progress") val progress: Float?,
        @SerializedName("status") val status: String?,
        @SerializedName("perspective") val perspective: GoalPerspectiveCategoryModel.Item?,
        @SerializedName("categories") val categories: List<GoalPerspectiveCategoryModel.Item>?,
        @SerializedName("sourceTypeId") val sourceTypeId: Int?,
        @SerializedName("parentGoalId") val parentGoalId: Int?,
        @SerializedName("isLocked") val isLocked: Boolean? = null,
        /** What the user may do with the goal (the details read canEdit and canUpdateProgress). */
        @SerializedName("actions") val actions: Actions? = null,
        /** The goal's status id (32: approved; SuccessDescriptorSaveClickListener then asks the preferences). */
        @SerializedName("statusId") val statusId: Int? = null
    ) : Parcelable {
        /**
         * Both flags default to false, so an Actions built without arguments allows neither
         * editing nor progress updates.
         */
        @Parcelize
        data class Actions(
            @SerializedName("canEdit") val canEdit: Boolean = false,
            @SerializedName("canUpdateProgress") val canUpdateProgress: Boolean = false
        ) : Parcelable
    }
}
