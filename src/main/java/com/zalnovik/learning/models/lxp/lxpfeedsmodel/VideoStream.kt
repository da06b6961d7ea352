/*
 * Describes one video stream parsed with Gson: id and uuid, image and playback URLs, status,
 * stream type, start time and a nested Recording.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and startTime is kept as a raw string with no date parsing here.
 */
data class VideoStream(
    @SerializedName("id") val id: Long?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("playbackUrl") val playbackUrl: String?,
    @SerializedName("embedPlaybackUrl") val embedPlaybackUrl: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("videoStreamType") val videoStreamType:String?,
    @SerializedName("recording") val recording: Recording?)
