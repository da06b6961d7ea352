package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

/**
 * A bookmarks feed: the bookmarked cards of the user.
 */
data class BookmarkApiModel(
    @SerializedName("bookmark") val bookmark: Bookmark?
) {
    data class Bookmark(
        @SerializedName("cards") val cards: List<Card>?,
        @SerializedName("total") val total: Int?
    )
}
