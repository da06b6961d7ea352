/*
 * Holds one resume-learning card parsed by Gson, identified by id, eclId and slug, with its card
 * type and subtype.
 */
package com.zalnovik.learning.models.lxp.channel

import com.google.gson.annotations.SerializedName

/**
 * isConsumed has no SerializedName annotation, so Gson matches it by field name; it is the only
 * var, so it can change after parsing.
 */
data class ChannelResumeLearningApiModel(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("eclId")
    val eclId: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("cardSubtype")
    val cardSubtype: String? = null,

    var isConsumed: Boolean = false

){

}
