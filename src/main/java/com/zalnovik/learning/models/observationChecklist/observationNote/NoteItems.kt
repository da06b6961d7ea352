/*
 * Wraps one Gson-parsed note entry, its fields plus action names, and converts it into an
 * ObservationNote entity. mapToEntity takes the caller's local attachment data, keys and user
 * formats, copies author and attachment fields across, and stamps the result as fully synced. Any
 * failure while building the entity yields null instead of an exception.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.google.gson.annotations.SerializedName

import java.util.Date

import unnamed.DateUtils

data class NoteItems(
    @SerializedName("fields") val note: Note,
    @SerializedName("actions") val actions: List<String>
) {
    /**
     * Returns null rather than a partial entity when any step throws; the date step is the only
     * one that recovers on its own.
     */
    fun mapToEntity(
        attachmentPath: String?,
        dateUploaded: Date?,
        dateDownloaded: Date?,
        attachmentDownloadStatus: AttachmentDownloadStatus,
        userIdObservationIdPortalCompoundKey: String,
        isUploadedInOnline: Boolean?,
        userDateFormat: String,
        userTimeFormat: String,
        obId: Long
    ): ObservationNote? {
        try {
            val noteId = this.note.id
            val isVisible = this.note.isVisible
            val isVisibleByEmployee = this.note.isVisibleByEmployee
            val linkedCompetencies = this.note.linkedCompetencies
            val author = ObservationNote.AuthorDetail(
                this.note.author.fields.id,
                this.note.author.fields.name,
                this.note.author.fields.photoUrl,
                this.note.author.fields.position
            )
            // A date that fails to format becomes an empty string instead of discarding the whole
            // note.
            val date = try {
                DateUtils.formatDateAndTime(
                    date = this.note.date,
                    userDateFormat = userDateFormat,
                    userTimeFormat = userTimeFormat
                )
            } catch (ex: Exception) {
                ""
            }
            val text = this.note.text
            // valueOf needs each string to match an enum constant name exactly, so a single
            // unknown action throws and the outer catch drops the note.
            val actionFeatures =
                this.actions.map { action -> ObservationNotesAction.valueOf(action) }
            val fileName = this.note.attachment.fields.videoTitle ?: ""
            val videoFilePath = this.note.attachment.fields.videoFilePath
            val videoId = this.note.attachment.fields.videoId
            // Only an explicit true counts; null and false both give false.
            val isMovNotTranscoded =
                this.note.attachment.fields.isMovFormatAndNotTranscoded == true
            // Both statuses are fixed, so a note built here is always marked as completely synced
            // whatever the arguments say.
            val attachmentSyncStatus = AttachmentSyncStatus.SYNC_COMPLETED
            val noteSaveStatus = NoteSaveStatus.COMPLETED_SYNC

            return ObservationNote(
                noteId = 0,
                id = obId,
                noteIdLong = noteId.toLong(),
                isVisible = isVisible,
                isVisibleByEmployee = isVisibleByEmployee,
                linkedCompetencies = linkedCompetencies,
                author = author,
                date = date,
                noteSaveStatus = noteSaveStatus,
                actions = actionFeatures,
                text = text,
                fileName = fileName,
                attachmentUrl = videoFilePath,
                attachmentPath = attachmentPath,
                attachmentId = videoId,
                dateUploaded = dateUploaded,
                dateDownloaded = dateDownloaded,
                attachmentSyncStatus = attachmentSyncStatus,
                attachmentDownloadStatus = attachmentDownloadStatus,
                userIdObservationIdPortalCompoundKey = userIdObservationIdPortalCompoundKey,
                isUploadedInOnline = isUploadedInOnline,
                isMOVFormatAndNotTranscoded = isMovNotTranscoded
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
