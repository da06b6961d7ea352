/*
 * Gson-mapped user entry for list screens: each JSON key maps onto a nullable field except the
 * required name, while userType carries no annotation and defaults to NONE.
 */
package com.zalnovik.learning.models.lxp.common

import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import com.google.gson.annotations.SerializedName

data class UserItemUiModel(
    @SerializedName("avatarimages")
    val avatarImages: Avatarimages?,
    @SerializedName("followersCount")
    val followersCount: Int?,
    @SerializedName("followingCount")
    val followingCount: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isComplete")
    val isComplete: Boolean?,
    @SerializedName("isFollowing")
    val isFollowing: Boolean?,
    @SerializedName("isSuspended")
    val isSuspended: Boolean?,
    @SerializedName("name")
    val name: String,
    @SerializedName("handle")
    val handle: String? = null,
    @SerializedName("pictureUrl")
    val pictureUrl: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("jobTitle")
    val jobTitle: String? = null,
    @SerializedName("label")
    val label: String? = null,
    var userType: LXPUserListType? = LXPUserListType.NONE
)
{
    /**
     * Built from id, follow state and following count, so the key changes whenever any of them
     * does; null parts appear as the text "null". For example, id 7, following true and count 3
     * give "7-true-3". Because it is declared in the body, it takes no part in equals.
     */
    val key: String
        get() = "$id-$isFollowing-$followingCount"
}
