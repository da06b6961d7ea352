/*
 * Pairs one nullable detail-view entity with its structured-item id and position; no field has a
 * default, so each key may be missing.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.google.gson.annotations.SerializedName

data class StructuredItem(

    @SerializedName("entity")
    val entity: DetailViewApiModel?,

    @SerializedName("structuredItemId")
    val structuredItemId: Int?,

    @SerializedName("structuredItemPosition")
    val structuredItemPosition: Int?
)
