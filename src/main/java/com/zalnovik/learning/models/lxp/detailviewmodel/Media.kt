/*
 * Describes a media file's name, key, MIME type, URL and processing status from Gson JSON;
 * video_processed_status maps to videoProcessedStatus, and every field is nullable.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("filename")
    val filename: String?,

    @SerializedName("key")
    val key: String?,

    @SerializedName("mimetype")
    val mimetype: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("video_processed_status")
    val videoProcessedStatus: String?
)
