package com.zalnovik.learning.models.observationChecklist.observationAttachments

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * ObjectBox entity for observation attachments
 */
@Entity
data class ObservationAttachments(
    @Id var id: Long = 0, val fileName: String,

    val ownerName: String, val addedByUserId: Long?, val allowDelete: Boolean,

    val attachmentUrl: String?,

    var attachmentPath: String?,

    val attachmentId: Long?,
    /**
     * Date when the attachment was uploaded
     */
    val dateUploaded: Date,

    /**
     * Date when the attachment was downloaded
     */
    val dateDownloaded: Date?,

    val fileSize: Long?,

    @Convert(
        converter = ObservationAttachmentSyncStatusConverter::class,
        dbType = Int::class
    ) var attachmentSyncStatus: AttachmentSyncStatus = AttachmentSyncStatus.SYNC_COMPLETED,

    @Convert(
        converter = AttachmentSaveStatusConverted::class,
        dbType = Int::class
    ) var attachmentSaveStatus: AttachmentSaveStatus = AttachmentSaveStatus.SAVE_SUCCESS,

    /**
     * This field is equivalent to @see [AttachmentSyncStatus]
     * but for downloads only
     */
    @Convert(
        converter = ObservationAttachmentDownloadStatusConverter::class,
        dbType = Int::class
    ) var attachmentDownloadStatus: AttachmentDownloadStatus = AttachmentDownloadStatus.NONE,

    /**
     * Deletion state, tracked separately from [attachmentSyncStatus].
     */
    @Convert(
        converter = ObservationAttachmentDeleteStatusConverter::class,
        dbType = Int::class
    ) var attachmentDeleteStatus: AttachmentDeleteStatus = AttachmentDeleteStatus.NONE,

    var userIdObservationIdPortalCompoundKey: String,

    /**
     * If true, this attachment is attached against the observation as an Admin
     */
    var addedByAdmin: Boolean,

    var isUploadedInOnline: Boolean
) {
    // Empty instance with default values
    constructor() : this(
        fileName = "",
        ownerName = "",
        addedByUserId = null,
        allowDelete = false,
        attachmentUrl = null,
        attachmentPath = null,
        attachmentId = null,
        dateUploaded = Date(),
        dateDownloaded = null,
        fileSize = 0L,
        userIdObservationIdPortalCompoundKey = "",
        addedByAdmin = false,
        isUploadedInOnline = false
    )
}
