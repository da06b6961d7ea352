/*
 * Holds the id/title items that Gson reads from a JSON "data" array, and is Parcelable so it can
 * travel between Android components.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoalPerspectiveCategoryModel(
    @SerializedName("data")
    val items: List<Item>?,
) : Parcelable {
    @Parcelize
    data class Item(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String
    ) : Parcelable
}
