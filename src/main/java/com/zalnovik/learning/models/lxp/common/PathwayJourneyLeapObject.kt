/*
 * Gson-mapped record holding card, pathway, correct and wrong ids; every field is nullable, so
 * missing keys become null.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class PathwayJourneyLeapObject(
    @SerializedName("cardId")
    val cardId: Int?,
    @SerializedName("correctId")
    val correctId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("pathwayId")
    val pathwayId: Int?,
    @SerializedName("wrongId")
    val wrongId: Int?
)
