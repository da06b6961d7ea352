/*
 * Gson-mapped assigner with id, name and several nullable avatar fields; avatarImages reads the
 * lowercase JSON key avatarimages.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

data class Assignor(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: Avatar?,
    @SerializedName("pictureUrl")
    val pictureUrl: String?,
    @SerializedName("avatarimages")
    val avatarImages: AvatarImages?
)
