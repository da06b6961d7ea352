/*
 * The Gson shape of the align-goal list: the goals under "data" and the totalRecords count as the
 * server sends it. Each goal and its owner are Parcelable so they can go in a Bundle, but the list
 * wrapper itself is not.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class AlignGoalListResponse(
    @SerializedName("data")
    val list: List<AlignGoalModel>?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    @Parcelize
    data class AlignGoalModel(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("dueDate") val dueDate: String?,
        @SerializedName("user") val user: AlignGoalUser?
    ) : Parcelable

    /** The goal's owner as the align list shows them (name and photo). */
    @Parcelize
    data class AlignGoalUser(
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("photo") val photo: String?
    ) : Parcelable
}
