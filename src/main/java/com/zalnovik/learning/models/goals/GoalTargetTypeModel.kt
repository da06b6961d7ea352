/*
 * Has the same JSON shape as the perspective category model, a nullable "data" list of id/title
 * items, but is not Parcelable.
 */
package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

data class GoalTargetTypeModel(

    @SerializedName("data")
    val items: List<Item>?,
) {
    data class Item(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String
    )
}
