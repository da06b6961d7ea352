/*
 * One answer option with its OptionLanguage texts and a nullable count, as mapped by Gson.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class PollOptionItem(

    @SerializedName("id")
    val id: Int,

    @SerializedName("languages")
    val languages: List<OptionLanguage>?,

    @SerializedName("count")
    val count: Int?
)
