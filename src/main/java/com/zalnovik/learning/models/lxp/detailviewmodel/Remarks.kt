package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

/**
 * The reviewer's comment on a project submission.
 */
data class Remarks(
    @SerializedName("id") val id: Int?,
    @SerializedName("message") val message: String?
)
