/*
 * Gson-mapped result of updating a conversation: the updated entity plus a nullable version number
 * and result text.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName

data class ConversationUpdateResponse(
    @SerializedName("entity")
    val entity: ConversationApiModel,
    @SerializedName("latestVersion")
    val latestVersion: Int?,
    @SerializedName("operationResult")
    val operationResult: String?
)
