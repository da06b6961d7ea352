/*
 * Holds a Gson-parsed server response that wraps a list of observation attachment records with a
 * status code and timestamp. Each record is turned into an ObservationAttachments entity by
 * mapToEntity. That method combines the server fields with local values the caller supplies:
 * storage path, delete permission, compound key and the sync and download statuses.
 */
package com.zalnovik.learning.models.observationChecklist.observationAttachments

import com.google.gson.annotations.SerializedName
import java.util.Date
import unnamed.DateUtils

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When a key is
 * absent from the JSON, the field keeps its default, and a missing data key yields an empty list.
 */
data class ObservationAttachmentWrapperApiModel(
    @SerializedName("data")
    val data: List<ObservationAttachmentApiModel> = emptyList(),
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("timeStamp")
    val timeStamp: String = ""
) {

    /**
     * Each property maps one JSON key and has no default, so every key is expected in each record.
     */
    data class ObservationAttachmentApiModel(
        @SerializedName("attachmentId")
        val attachmentId: Int,
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("filePath")
        val filePath: String,
        @SerializedName("addedByUserId")
        val addedByUserId: Long,
        @SerializedName("addedByName")
        val addedByName: String,
        @SerializedName("dateAdded")
        val dateAdded: String,
        @SerializedName("addedByAdmin")
        val addedByAdmin: Boolean,
        @SerializedName("fileSize")
        val fileSize: Long
    ) {

        /**
         * The server's filePath becomes attachmentUrl, while attachmentPath comes from the caller,
         * so the remote location and the local file location are stored separately. The id and
         * dateDownloaded parameters fall back to 0 and null when the caller omits them.
         */
        fun mapToEntity(
            attachmentPath: String,
            allowDelete: Boolean,
            userIdObservationIdPortalCompoundKey: String,
            id: Long = 0,
            attachmentSyncStatus: AttachmentSyncStatus,
            attachmentDownloadStatus: AttachmentDownloadStatus,
            dateDownloaded: Date? = null
        ): ObservationAttachments {
            // isUploadedInOnline is always true here, even when addedByAdmin is set. The Int
            // attachmentId widens to Long without loss. dateAdded is read as
            // yyyy-MM-dd'T'HH:mm:ss, with no zone or fraction.
            return ObservationAttachments(
                id = id,
                dateUploaded = DateUtils.parseDateOrNow(
                    dateAdded,
                    "yyyy-MM-dd'T'HH:mm:ss"
                ),
                fileName = displayName,
                ownerName = addedByName,
                addedByUserId = addedByUserId,
                attachmentId = attachmentId.toLong(),
                attachmentUrl = filePath,
                attachmentPath = attachmentPath,
                allowDelete = allowDelete,
                dateDownloaded = dateDownloaded,
                fileSize = fileSize,
                attachmentSyncStatus = attachmentSyncStatus,
                attachmentDownloadStatus = attachmentDownloadStatus,
                userIdObservationIdPortalCompoundKey = userIdObservationIdPortalCompoundKey,
                addedByAdmin = addedByAdmin,
                isUploadedInOnline = true
            )
        }
    }
}
