/*
 * Gson wrapper for the users array; a missing key leaves users null.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel

import com.google.gson.annotations.SerializedName

data class SearchUserModel (
    @SerializedName("users")
    var users: List<SearchUser>?
)
