/*
 * Parcelable request body sent through Gson that lists topic ids with their new order values.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateTopicOrderRequest(
    @SerializedName("topics")
    val topics: List<Topic>?,
) : Parcelable {

    /**
     * This nested Topic is separate from the stored Topic model.
     */
    @Parcelize
    data class Topic(
        @SerializedName("order")
        val order: Int?,

        @SerializedName("topicId")
        val topicId: String?
    ):Parcelable
}
