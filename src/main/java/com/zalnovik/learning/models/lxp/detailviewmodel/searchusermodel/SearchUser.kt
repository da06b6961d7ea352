/*
 * Gson target for one user in a search response; absent JSON keys stay null.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel

import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages
import com.google.gson.annotations.SerializedName

/**
 * When the JSON carries both name and fullName, Gson keeps the value it reads last.
 */
data class SearchUser(
    @SerializedName("avatarimages")
    val avatarimages: Avatarimages?,
    @SerializedName("handle")
    val handle: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName(value = "name", alternate = ["fullName"]) // supports both 'name' and 'fullName'
    val name: String?
)
