/*
 * Provider entry mapped with Gson and also built directly from API data; displayName is required
 * while the other fields default to null.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class ProviderItemUiModel(
    @SerializedName("displayName")
    val displayName:String,

    @SerializedName("entityIdentifier")
    val entityIdentifier: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("entityType")
    val entityType: String? = null
)
