/*
 * Top-level poll payload that Gson builds from JSON, holding AllowedActions and a list of PollItem
 * read from the JSON key questions.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves the non-null id and cardId at 0 if their keys are absent.
 */
data class PollApiModel(

    @SerializedName("allowedActions")
    val allowedActions: AllowedActions?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("cardId")
    val cardId: Int,

    @SerializedName("questions")
    val pollItems: List<PollItem>?,

    @SerializedName("hasAttempted")
    val hasAttempted: Boolean?,

    @SerializedName("pollAttemptsCount")
    val pollAttemptsCount: Int?
)
