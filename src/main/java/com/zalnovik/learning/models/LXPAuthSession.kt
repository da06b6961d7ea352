package com.zalnovik.learning.models

import com.google.gson.annotations.SerializedName

/**
 * The LXP session answered for an auth8 token; its token is the LXP JWT.
 */
data class LXPAuthSession(
    @SerializedName("token")
    val token: String?
)
