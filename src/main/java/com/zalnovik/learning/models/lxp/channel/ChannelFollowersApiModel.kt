/*
 * Gson-parsed page of channel followers, read from the followers key into lxpUserListApiModels,
 * plus a total.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.google.gson.annotations.SerializedName

data class ChannelFollowersApiModel(
    @SerializedName("followers")
    val lxpUserListApiModels: List<UserItemUiModel>,
    @SerializedName("total")
    val total: Int
)
