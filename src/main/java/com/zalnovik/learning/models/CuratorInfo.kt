package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * Who curates a playlist, as shown on its card.
 */
data class CuratorInfo(
    @SerializedName("curatorLabel")
    val curatorLabel: String? = null,
    @SerializedName("userImageUrl")
    val userImageUrl: String? = null,
    @SerializedName("userName")
    val userName: String? = null
)
