/*
 * Binds three HTTP header names to fields through Gson, so serialized keys come out exactly as
 * Content-Type, Content-MD5 and Content-Disposition.
 */
package com.zalnovik.learning.models.lxp.mediahub

import com.google.gson.annotations.SerializedName

data class UGCFileUploadHeaders(
    @SerializedName("Content-Type")
    val contentType: String?,
    @SerializedName("Content-MD5")
    val contentMd5: String?,
    @SerializedName("Content-Disposition")
    val contentDisposition: String?
)
