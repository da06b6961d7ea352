/*
 * Gson fills these nullable fields from the matching JSON keys, and any key missing from the JSON
 * leaves its field null.
 */
package com.zalnovik.learning.models.lxp.channel

import com.google.gson.annotations.SerializedName

data class StructuredItemsApiModel(
    @SerializedName("structuredItems")
    val structuredItems: List<StructuredItem>?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("structureId")
    val structureId: Int?
)
