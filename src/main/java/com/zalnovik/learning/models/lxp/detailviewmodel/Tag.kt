/*
 * Gson model of a tag; both id and name may be absent.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class Tag(
        @SerializedName("id") val id : Int?,
        @SerializedName("name") val name : String?,
)
