/*
 * ObservationNote is an ObjectBox entity for one note on an observation, together with its
 * optional attachment and its sync and download state. Lists, the author and the save status are
 * stored as strings through converters. The two attachment statuses are stored as ints. Each note
 * links to its Observation through a ToOne relation that sits outside the constructor. cloneNote
 * rebuilds a note under the same id and carries that relation across, and migrateNoteIdToLong uses
 * cloneNote. equals, hashCode and toString cover exactly the constructor properties.
 */
package com.zalnovik.learning.models.observationChecklist.observationNote

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentDownloadStatusConverter
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachmentSyncStatusConverter
import com.google.gson.Gson

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Uid
import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToOne

import java.util.Date

import com.google.gson.reflect.TypeToken

@Entity
data class ObservationNote(
        @Id var id: Long = 0,
        @Index val noteId: Int,
        /**
         * this is long value
         */
        @Index val noteIdLong: Long,
        val isVisible: Boolean,
        val isVisibleByEmployee: Boolean,
        @Convert(converter = LinkedCompetenciesConverter::class, dbType = String::class) var linkedCompetencies: List<Int> = emptyList(),
        @Convert(converter = AuthorDetail.AuthorDetailConverter::class, dbType = String::class) val author: AuthorDetail? = null,
        val date: String,
        @Convert(converter = NoteSaveStatus.PendingSyncStatusConverter::class, dbType = String::class)
        @Uid(473790351570672217L) var noteSaveStatus: NoteSaveStatus = NoteSaveStatus.NONE,
        @Convert(converter = ObservationNotesAction.ObservationNotesActionListConverter::class, dbType = String::class) val actions: List<ObservationNotesAction> = emptyList(),
        val text: String,
        val fileName: String?,
        val attachmentUrl: String?,
        var attachmentPath: String?,
        val attachmentId: Long?,
        val dateUploaded: Date?,
        val dateDownloaded: Date?,
        @Convert(converter = ObservationAttachmentSyncStatusConverter::class, dbType = Int::class) var attachmentSyncStatus: AttachmentSyncStatus = AttachmentSyncStatus.NONE,
        @Convert(converter = ObservationAttachmentDownloadStatusConverter::class, dbType = Int::class) var attachmentDownloadStatus: AttachmentDownloadStatus = AttachmentDownloadStatus.NONE,
        var userIdObservationIdPortalCompoundKey: String = "",
        var isUploadedInOnline: Boolean?,
        var isMOVFormatAndNotTranscoded: Boolean?
) {
    // Holds the store the entity is attached to, for use by the observation relation. The JVM
    // transient flag keeps it out of storage and out of Gson output.
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: BoxStore? = null

    // Its defaults differ from the primary constructor's. fileName is "" rather than absent,
    // dateUploaded is the current time, attachmentSyncStatus is SYNC_COMPLETED, and the two
    // nullable booleans are false rather than null.
    constructor() : this(
            id = 0,
            noteId = 0,
            noteIdLong = 0L,
            isVisible = false,
            isVisibleByEmployee = false,
            linkedCompetencies = emptyList(),
            author = null,
            date = "",
            noteSaveStatus = NoteSaveStatus.NONE,
            actions = emptyList(),
            text = "",
            fileName = "",
            attachmentUrl = null,
            attachmentPath = null,
            attachmentId = null,
            dateUploaded = Date(),
            dateDownloaded = null,
            attachmentSyncStatus = AttachmentSyncStatus.SYNC_COMPLETED,
            attachmentDownloadStatus = AttachmentDownloadStatus.NONE,
            userIdObservationIdPortalCompoundKey = "",
            isUploadedInOnline = false,
            isMOVFormatAndNotTranscoded = false
    )

    // Unlike the generated copy(), this keeps the relation target, which copy() leaves empty
    // because observation is not a constructor property. It always keeps id, so putting the result
    // overwrites the same row. It always sets noteId to 0, which no argument can change. For
    // example, a note with id 7 and noteId 42 passed through migrateNoteIdToLong gives id 7,
    // noteId 0 and noteIdLong 42.
    fun cloneNote(
            noteIdLong: Long = this.noteIdLong,
            isVisible: Boolean = this.isVisible,
            isVisibleByEmployee: Boolean = this.isVisibleByEmployee,
            linkedCompetencies: List<Int> = this.linkedCompetencies,
            author: AuthorDetail? = this.author,
            date: String = this.date,
            noteSaveStatus: NoteSaveStatus = this.noteSaveStatus,
            actions: List<ObservationNotesAction> = this.actions,
            text: String = this.text,
            fileName: String? = this.fileName,
            attachmentUrl: String? = this.attachmentUrl,
            attachmentPath: String? = this.attachmentPath,
            attachmentId: Long? = this.attachmentId,
            dateUploaded: Date? = this.dateUploaded,
            dateDownloaded: Date? = this.dateDownloaded,
            attachmentSyncStatus: AttachmentSyncStatus = this.attachmentSyncStatus,
            attachmentDownloadStatus: AttachmentDownloadStatus = this.attachmentDownloadStatus,
            userIdObservationIdPortalCompoundKey: String = this.userIdObservationIdPortalCompoundKey,
            isUploadedInOnline: Boolean? = this.isUploadedInOnline,
            isMOVFormatAndNotTranscoded: Boolean? = this.isMOVFormatAndNotTranscoded
    ) = ObservationNote(
            id = this.id,
            noteId = 0, noteIdLong = noteIdLong,
            isVisible = isVisible, isVisibleByEmployee = isVisibleByEmployee, linkedCompetencies = linkedCompetencies,
            author = author, date = date, noteSaveStatus = noteSaveStatus, actions = actions, text = text,
            fileName = fileName, attachmentUrl = attachmentUrl, attachmentPath = attachmentPath, attachmentId = attachmentId, dateUploaded = dateUploaded,
            dateDownloaded = dateDownloaded,
            attachmentSyncStatus = attachmentSyncStatus, attachmentDownloadStatus = attachmentDownloadStatus,
            userIdObservationIdPortalCompoundKey = userIdObservationIdPortalCompoundKey, isUploadedInOnline = isUploadedInOnline,
            isMOVFormatAndNotTranscoded = isMOVFormatAndNotTranscoded)
            .apply {
                // The new instance starts with a fresh, empty ToOne, so the target must be copied
                // or the clone would no longer point at the original observation.
                this.observation.target = this@ObservationNote.observation.target
            }

    // Copies this note with the int note id carried over into noteIdLong
    fun migrateNoteIdToLong() = cloneNote(noteIdLong = noteId.toLong())

    // ObservationNote_.observation is the generated property metadata that tells ObjectBox which
    // relation this ToOne manages. Being outside the constructor, it is ignored by equals,
    // hashCode, toString and copy.
    @JvmField
    var observation: ToOne<Observation> = ToOne(this, ObservationNote_.observation)

    // Lists every constructor property in declaration order. The relation and __boxStore are left
    // out, so printing a note never reads the related observation.
    override fun toString(): String {
        return "ObservationNote(id=$id, noteId=$noteId, noteIdLong=$noteIdLong, isVisible=$isVisible, isVisibleByEmployee=$isVisibleByEmployee, linkedCompetencies=$linkedCompetencies, author=$author, date=$date, noteSaveStatus=$noteSaveStatus, actions=$actions, text=$text, fileName=$fileName, attachmentUrl=$attachmentUrl, attachmentPath=$attachmentPath, attachmentId=$attachmentId, dateUploaded=$dateUploaded, dateDownloaded=$dateDownloaded, attachmentSyncStatus=$attachmentSyncStatus, attachmentDownloadStatus=$attachmentDownloadStatus, userIdObservationIdPortalCompoundKey=$userIdObservationIdPortalCompoundKey, isUploadedInOnline=$isUploadedInOnline, isMOVFormatAndNotTranscoded=$isMOVFormatAndNotTranscoded)"
    }

    // Stored as a JSON string in the note's author column rather than as a separate entity.
    data class AuthorDetail(
            val id: Long,
            val name: String,
            val photoUrl: String?,
            val position: String
    ) {
        /**
         * ObjectBox creates this converter itself, so it needs the no-argument constructor it has.
         */
        class AuthorDetailConverter : PropertyConverter<AuthorDetail, String> {
            /**
             * A null author is written as the JSON text "null" rather than as a database null. For
             * example, null becomes "null", and reading "null" back gives null again.
             */
            override fun convertToDatabaseValue(entityProperty: AuthorDetail?): String {
                return Gson().toJson(entityProperty)
            }

            override fun convertToEntityProperty(databaseValue: String?): AuthorDetail? {
                // A null column value returns null without calling Gson. The TypeToken only
                // supplies the class type, since AuthorDetail has no type parameters.
                return databaseValue?.let { Gson().fromJson<AuthorDetail>(it, object : TypeToken<AuthorDetail>() {}.type) }
            }

        }
    }

    // Folds the same properties that equals compares, in the same order, using the usual 31
    // multiplier. Two equal notes therefore always hash alike. A null nullable property
    // contributes 0, and noteId, being an Int, is added directly.
    override fun hashCode(): Int {
        var result = id.hashCode()
        // For example, with id 1 and noteId 5, the result after this step is 31 × 1.hashCode() + 5
        // = 36.
        result = 31 * result + noteId
        result = 31 * result + noteIdLong.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isVisibleByEmployee.hashCode()
        // Lists hash by their elements in order, so the same competencies in a different order
        // usually hash differently.
        result = 31 * result + linkedCompetencies.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + noteSaveStatus.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (attachmentUrl?.hashCode() ?: 0)
        result = 31 * result + (attachmentPath?.hashCode() ?: 0)
        result = 31 * result + (attachmentId?.hashCode() ?: 0)
        result = 31 * result + (dateUploaded?.hashCode() ?: 0)
        result = 31 * result + (dateDownloaded?.hashCode() ?: 0)
        result = 31 * result + attachmentSyncStatus.hashCode()
        result = 31 * result + attachmentDownloadStatus.hashCode()
        result = 31 * result + userIdObservationIdPortalCompoundKey.hashCode()
        result = 31 * result + (isUploadedInOnline?.hashCode() ?: 0)
        result = 31 * result + (isMOVFormatAndNotTranscoded?.hashCode() ?: 0)
        return result
    }

    // Two notes are equal only when every constructor property matches. The observation they point
    // to is never compared, so identical notes on different observations are equal.
    override fun equals(other: Any?): Boolean {
        // An identity match is returned at once, skipping the property checks.
        if (this === other) return true
        // A null or any other type fails here, so the casts below are always safe.
        if (other !is ObservationNote) return false

        if (id != other.id) return false
        if (noteId != other.noteId) return false
        if (noteIdLong != other.noteIdLong) return false
        if (isVisible != other.isVisible) return false
        if (isVisibleByEmployee != other.isVisibleByEmployee) return false
        // List equality is element by element and order sensitive, so [1, 2] and [2, 1] are
        // unequal.
        if (linkedCompetencies != other.linkedCompetencies) return false
        // AuthorDetail is a data class, so this compares id, name, photoUrl and position.
        if (author != other.author) return false
        if (date != other.date) return false
        if (noteSaveStatus != other.noteSaveStatus) return false
        if (actions != other.actions) return false
        if (text != other.text) return false
        if (fileName != other.fileName) return false
        if (attachmentUrl != other.attachmentUrl) return false
        if (attachmentPath != other.attachmentPath) return false
        if (attachmentId != other.attachmentId) return false
        // Dates compare by their millisecond value. A note made by the no-argument constructor
        // gets its creation time here, so two such notes usually differ on this check.
        if (dateUploaded != other.dateUploaded) return false
        if (dateDownloaded != other.dateDownloaded) return false
        if (attachmentSyncStatus != other.attachmentSyncStatus) return false
        if (attachmentDownloadStatus != other.attachmentDownloadStatus) return false
        if (userIdObservationIdPortalCompoundKey != other.userIdObservationIdPortalCompoundKey) return false
        if (isUploadedInOnline != other.isUploadedInOnline) return false
        if (isMOVFormatAndNotTranscoded != other.isMOVFormatAndNotTranscoded) return false

        // Reached only when all twenty-two constructor properties match.
        return true
    }
}
