/*
 * Gson request body that names a content item by its id and type.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class SocialActionRequestModel (
    @SerializedName("content_id") val contentId: String,
    @SerializedName("content_type") val contentType: String
)
