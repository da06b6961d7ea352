/*
 * Gson model for the featured-providers response, holding a nullable provider list and a nullable
 * sources count.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class FeatureProvidersApiResponse(
    @SerializedName("data") val data: List<Model>?,
    @SerializedName("sources_count") val sourcesCount: Int?
) {
    /**
     * One provider entry, where only displayName is declared non-null.
     */
    data class Model(
        @SerializedName("display_name") val displayName: String,
        @SerializedName("id") val id: String?,
        @SerializedName("logo_url") val logoUrl: String?
    )
}
