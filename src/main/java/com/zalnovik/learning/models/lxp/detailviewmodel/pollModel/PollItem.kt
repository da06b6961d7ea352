/*
 * One poll question: Gson fills its QuestionLanguage, PollOptionItem and PollAttempt lists from
 * the JSON keys languages, options and attempts, and any of them is null when its key is absent.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class PollItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("languages")
    val questionLanguages: List<QuestionLanguage>?,

    @SerializedName("options")
    val pollOptionItems: List<PollOptionItem>?,

    @SerializedName("attempts")
    val pollAttempts: List<PollAttempt>?,

    @SerializedName("mandatory")
    val mandatory: Boolean?,

    @SerializedName("questionType")
    val questionType: String?,

    @SerializedName("questionAttemptsCount")
    val questionAttemptsCount: Int?
)
