/*
 * One poll attempt as parsed by Gson: an id and integers from the snake_case key selected_options.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class PollAttempt(

    @SerializedName("id")
    val id: Int,

    @SerializedName("selected_options")
    val selectedOptions: List<Int>?
)
