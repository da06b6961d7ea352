/*
 * Pairs a language value with question text; Gson leaves either null when absent.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class QuestionLanguage(

    @SerializedName("language")
    val language: String?,

    @SerializedName("question")
    val question: String?
)
