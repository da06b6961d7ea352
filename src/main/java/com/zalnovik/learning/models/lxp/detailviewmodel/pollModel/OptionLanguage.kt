/*
 * Pairs a language value with an option's text; Gson leaves either null when absent.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class OptionLanguage(

    @SerializedName("language")
    val language: String?,

    @SerializedName("option")
    val option: String?
)
