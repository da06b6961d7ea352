/*
 * Holds a search-history response parsed by Gson: the JSON keys "recent_keywords" and
 * "recent_entities" map to two lists of records, where each opened-entity record carries the same
 * five fields as a keyword record plus a name, image URL, slug and share URL.
 */
package com.zalnovik.learning.models.lxp.lxpSearchModel

import com.google.gson.annotations.SerializedName

/**
 * Either list is null when its key is missing from the JSON, so callers must check for null before
 * iterating.
 */
data class LxpGlobalSearchHistoryBean(
    @SerializedName("recent_keywords")
    val recentlySearched: List<RecentlySearched>?,

    @SerializedName("recent_entities")
    val recentlyOpened: List<RecentlyOpened>?
) {
    data class RecentlySearched(
        @SerializedName("id")
        val id: String?,

        @SerializedName("query")
        val query: String?,

        @SerializedName("organization_id")
        val organizationId: Int?,

        @SerializedName("entity_class")
        val entityClass: String?,

        @SerializedName("entity_id")
        val entityId: String?
    )

    data class RecentlyOpened(
        @SerializedName("id")
        val id: String?,

        @SerializedName("query")
        val query: String?,

        @SerializedName("organization_id")
        val organizationId: Int?,

        @SerializedName("entity_class")
        val entityClass: String?,

        @SerializedName("entity_id")
        val entityId: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("imageUrl")
        val imageUrl: String?,

        @SerializedName("slug")
        val slug: String?,

        @SerializedName("shareUrl")
        val shareUrl: String?
    )
}
