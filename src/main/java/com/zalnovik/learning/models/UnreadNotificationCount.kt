package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * How many notifications of the notification center the user has not read yet.
 */
data class UnreadNotificationCount(
    @SerializedName("unReadCount")
    val unReadCount: Int = 0
)
