/*
 * Gson-mapped upload target: a URL plus the headers to send with it.
 */
package com.zalnovik.learning.models.lxp.mediahub

import com.google.gson.annotations.SerializedName

data class DirectUpload(
    @SerializedName("url")
    val url: String?,
    @SerializedName("headers")
    val headers: UGCFileUploadHeaders?
)
