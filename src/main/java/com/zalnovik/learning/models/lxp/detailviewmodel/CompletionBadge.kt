/*
 * Holds a completion badge's identifiers, card type and image URL as Gson reads them, each field
 * nullable and bound to its same-named JSON key.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class CompletionBadge(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("type")
    val type: String?
)
