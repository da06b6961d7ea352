/*
 * Holds one user mentioned in a comment, filled by Gson from the JSON keys given in
 * @SerializedName.
 */
package com.zalnovik.learning.models.lxp.comments.commentsApiModel

import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that property null.
 */
data class Mention(
    @SerializedName("avatarimages")
    val avatarimages: Avatarimages?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("handle")
    val handle: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("name")
    val name: String?
)
