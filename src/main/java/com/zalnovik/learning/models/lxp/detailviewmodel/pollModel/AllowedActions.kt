/*
 * Gson-mapped flags from the keys view_stats, edit and answer; each is nullable, so an absent key
 * gives null.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.pollModel

import com.google.gson.annotations.SerializedName

data class AllowedActions(

    @SerializedName("view_stats")
    val viewStats: Boolean?,

    @SerializedName("edit")
    val edit: Boolean?,

    @SerializedName("answer")
    val answer: Boolean?
)
