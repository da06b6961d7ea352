/*
 * File description for Gson under snake_case JSON keys such as content_type and byte_size; every
 * field is nullable, and Gson leaves null fields out by default.
 */
package com.zalnovik.learning.models.lxp.mediahub

import com.google.gson.annotations.SerializedName

data class UGCFileUploadBlob(
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("byte_size")
    val byteSize: Long?,
    @SerializedName("checksum")
    val checksum: String?
)
