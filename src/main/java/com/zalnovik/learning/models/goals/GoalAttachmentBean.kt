/*
 * The Gson shape of a goal's attachments, under "data". Each FileData is Parcelable and also
 * carries attachmentStatus, an upload state that defaults to UPLOADED.
 */
package com.zalnovik.learning.models.goals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class GoalAttachmentBean(
    @SerializedName("data")
    val items: List<FileData>?
) {
    enum class AttachmentStatus { UPLOADING, UPLOADED, RETRY }

    /**
     * id, name, filePath and isPrimary have defaults for rows built in code, while displayName and
     * fileSize must always be passed.
     */
    @Parcelize
    data class FileData(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("name") val name: String? = null,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("fileSize") val fileSize: Long?,
        @SerializedName("filePath") val filePath: String? = null,
        @SerializedName("isPrimary") val isPrimary: Boolean? = null,
        val attachmentStatus: AttachmentStatus? = AttachmentStatus.UPLOADED,
        /** A file uploaded here: its stored name and id (the attachments tab sets them, GoalAttachmentsFragment). */
        val serverFileName: String? = null,
        val serverId: Long? = null
    ) : Parcelable
}
