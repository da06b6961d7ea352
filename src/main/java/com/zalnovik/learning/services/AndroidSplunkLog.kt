package com.zalnovik.learning.services

import com.google.gson.annotations.SerializedName

/**
 * One support log line sent to the portal's remote log (Splunk), with who and where it happened.
 */
data class AndroidSplunkLog(
    @SerializedName("log")
    val log: String,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("portal")
    val portal: String?,
    @SerializedName("userId")
    val userId: Long,
    @SerializedName("jwtToken")
    val jwtToken: String?
)
