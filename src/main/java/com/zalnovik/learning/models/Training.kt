package com.zalnovik.learning.models

import com.google.gson.Gson
import com.zalnovik.learning.converters.OfflineStatusConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter
import java.util.Date

/**
 * A learning object of the LMS as one user sees it on one portal (course, video, material, event,
 * session, curriculum, playlist ...), with the user's transcript state of it. Stored under
 * [makeKey] of portal, user and loId.
 */
@Entity
data class Training(
    @Id
    override var id: Long = 0,
    override var loId: String = "",
    override var key: String = "",
    @Convert(converter = TrainingType.TrainingTypeConverter::class, dbType = Long::class)
    override var type: TrainingType = TrainingType.Unknown,
    var title: String = "",
    var detailUrl: String? = null,
    var duration: String? = null,
    var isAvailable: Boolean = true,
    var launchInMobile: Boolean = false,
    var isExternal: Boolean = false,
    var currentRegistrationCount: Int? = null,
    @Convert(converter = TranscriptInfoStatus.Converter::class, dbType = Long::class)
    var transcriptStatusId: TranscriptInfoStatus = TranscriptInfoStatus.None,
    var transcriptStatus: String? = null,
    @Convert(converter = TranscriptInfoConverter::class, dbType = String::class)
    var transcriptInfo: TranscriptInfo? = null,
    @Convert(converter = OfflineStatusConverter::class, dbType = Long::class)
    var offlineStatus: OfflineStatus = OfflineStatus.NOT_DOWNLOADABLE,
    @Convert(converter = SessionTrainingItemConverter::class, dbType = String::class)
    var sessionTrainingItem: SessionTrainingItem? = null,
    var localizedType: String? = null,
    var thumbnailURL: String? = null,
    @Convert(converter = PlaylistTrainingItemConverter::class, dbType = String::class)
    var playlistTrainingItem: PlaylistTrainingItem? = null,
    var dueDate: Date? = null,
    var requestExemptionLabel: String? = null,
    var isActive: Boolean = true,
    var startDateString: String? = null,
    var isRequired: Boolean? = null
) : LearningObject(id, loId, key, type) {

    /**
     * On the user's transcript once a registration exists.
     */
    val isInUserTranscript: Boolean
        get() = transcriptInfo != null

    val status: TranscriptInfoStatus
        get() = transcriptStatusId

    /**
     * The transcript status as the portal words it in the user's language.
     */
    val localizedStatus: String?
        get() = transcriptStatus

    val durationString: String?
        get() = duration

    val regNumber: Int?
        get() = currentRegistrationCount

    /**
     * Whether the training can be taken in the app.
     */
    val isMobileCombined: Boolean
        get() = launchInMobile

    /**
     * Whether the user can enrol in the training now: it is offered and not yet on the transcript.
     */
    val isReadyForEnrollment: Boolean
        get() = isAvailable && !isInUserTranscript

    /**
     * Materials and videos are single files: they download as they are, everything else as a
     * zipped package.
     */
    val isMaterialOrVideo: Boolean
        get() = type == TrainingType.Material || type == TrainingType.Video

    class TranscriptInfoConverter : PropertyConverter<TranscriptInfo?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): TranscriptInfo? =
            databaseValue?.let { Gson().fromJson(it, TranscriptInfo::class.java) }

        override fun convertToDatabaseValue(entityProperty: TranscriptInfo?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }

    class SessionTrainingItemConverter : PropertyConverter<SessionTrainingItem?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): SessionTrainingItem? =
            databaseValue?.let { Gson().fromJson(it, SessionTrainingItem::class.java) }

        override fun convertToDatabaseValue(entityProperty: SessionTrainingItem?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }

    class PlaylistTrainingItemConverter : PropertyConverter<PlaylistTrainingItem?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): PlaylistTrainingItem? =
            databaseValue?.let { Gson().fromJson(it, PlaylistTrainingItem::class.java) }

        override fun convertToDatabaseValue(entityProperty: PlaylistTrainingItem?): String? =
            entityProperty?.let { Gson().toJson(it) }
    }

    companion object {
        /**
         * For example, portal "acme.example.com", user 42 and loId "abc" give
         * "acme.example.com_42_abc".
         */
        @JvmStatic
        fun makeKey(portalString: String, userId: Long, loId: String): String = "${portalString}_${userId}_$loId"
    }
}
