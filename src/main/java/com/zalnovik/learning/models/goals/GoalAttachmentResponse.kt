package com.zalnovik.learning.models.goals

import com.google.gson.annotations.SerializedName

/**
 * The stored file of an upload; its id goes into SaveAttachmentRequest.fileIds, its stored name into the file's
 * ReadFile path. The portal also lists the stored files under data (attachmentID, fileName).
 */
data class GoalAttachmentResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("fileSize") val fileSize: Long?,
    @SerializedName("data") val data: List<UploadedFile>? = null
) {
    data class UploadedFile(
        @SerializedName("attachmentID") val attachmentID: Long,
        @SerializedName("fileName") val fileName: String?
    )
}
