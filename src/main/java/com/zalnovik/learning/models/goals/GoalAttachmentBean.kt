package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class GoalAttachmentBean(
    @SerializedName("data")
    val items: List<FileData>?
) {
    enum class AttachmentStatus { UPLOADING, UPLOADED, RETRY }

    @Parcelize
    data class FileData(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("fileSize") val fileSize: Long?,
        @SerializedName("filePath") val filePath: String?,
        @SerializedName("isPrimary") val isPrimary: Boolean?,
        val attachmentStatus: AttachmentStatus? = AttachmentStatus.UPLOADED
    ) : Parcelable
}
