package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/** The stored file of an upload; its id goes into SaveAttachmentRequest.fileIds. */
data class GoalAttachmentResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("fileSize") val fileSize: Long?
)
