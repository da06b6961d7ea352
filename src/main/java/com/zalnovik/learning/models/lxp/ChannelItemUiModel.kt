/*
 * Holds one channel as Gson parses it from JSON, with every field nullable, plus a derived key
 * string.
 */
package com.zalnovik.learning.models.lxp

import com.google.gson.annotations.SerializedName

data class ChannelItemUiModel(
    @SerializedName("allowFollow")
    val allowFollow: Boolean?,
    @SerializedName("bannerImageUrls")
    val bannerImageUrls: BannerImageUrls?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("followersCount")
    val followersCount: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isFollowing")
    val isFollowing: Boolean?,
    @SerializedName("isPrivate")
    val isPrivate: Boolean?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("profileImageUrl")
    val profileImageUrl: String?,
    @SerializedName("slug")
    val slug: String?
) {

    /**
     * Joins id, follow flag and follower count, with nulls becoming 0 or false; id 7, following,
     * 120 followers gives "7-true-120", so the key changes whenever follow state or count changes.
     */
    val key: String
        get() = "${id ?: 0}-${isFollowing ?: false}-${followersCount ?: 0}"

    data class BannerImageUrls(
        @SerializedName("large_url")
        val largeUrl: String?
    )
}
