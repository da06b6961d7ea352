/*
 * Observation is an ObjectBox entity that stores one checklist observation in its own table.
 * Enums, ratings, signature preference and action lists are kept as Int or String columns through
 * their converters. History items, notes and competencies are reached through backlinks, and the
 * observed person through a to-one relation. getOverAllSyncStatus folds the separate note,
 * competency and attachment sync states into one status. The companion object builds a composite
 * string key from a corporation name, user id and observation id.
 */
package com.zalnovik.learning.models.observationChecklist

import com.zalnovik.learning.converters.RatingConverter
import com.zalnovik.learning.converters.SignaturePreferenceConverter
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusConverterForObservation
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatusForObservation
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * An id of 0 marks a new object; ObjectBox assigns the real id on the first put and writes it back
 * into this var.
 */
@Entity
data class Observation(
    @Id
    var id: Long = 0,
    val title: String,
    val description: String,
    val dueDate: String?,
    val dueDateFormatted: String?,
    @Index
    val observationId: Int,
    val modelId: Int,
    var percentComplete: Int,
    @Convert(converter = RatingOptionConverter::class, dbType = Int::class)
    val ratingOption: RatingOption? = null,
    @Convert(converter = RatingDisplayTypeConverter::class, dbType = Int::class)
    val ratingDisplayType: RatingDisplayType? = null,
    @Convert(converter = RatingConverter::class, dbType = String::class)
    val ratings: List<Rating> = listOf(),
    @Convert(converter = SignaturePreferenceConverter::class, dbType = String::class)
    val signaturePreference: SignaturePreference? = null,
    var eSignature: String? = null,
    var isChecklistSigned : Boolean = false,
    @Convert(converter = ObservationAction.ObservationActionListConverter::class, dbType = String::class)
    val observationActions: List<ObservationAction> = listOf(),
    val showRating: Boolean,
    var status: String?,
    var statusId: Int,
    @Convert(converter = CompetencyValidationSyncStatusConverter::class, dbType = Int::class)
    var competencyValidationSyncStatus: CompetencyValidationSyncStatus = CompetencyValidationSyncStatus.NONE,
    @Convert(converter = NoteSyncStatusConverter::class, dbType = Int::class)
    var noteSyncStatus: NoteSyncStatus = NoteSyncStatus.NONE,
    @Convert(converter = AttachmentSyncStatusConverterForObservation::class, dbType = Int::class)
    var attachmentSyncStatus: AttachmentSyncStatusForObservation =
        AttachmentSyncStatusForObservation.SYNC_SUCCESS,
    val isManagerApprovalRequired: Boolean = false,
    var isApprovalSubmittedInOffline: Boolean = false,
    var managerId: Long? = null
) {
    // These backlink lists are not columns of this table. Each link is held by the child's
    // observation to-one relation, so a child belongs here only while that relation points at this
    // object.
    @Backlink(to = "observation")
    @JvmField
    var observationHistory: ToMany<ObservationHistoryItemDetails> = ToMany(this, Observation_.observationHistory)

    // Notes are linked the same way, through each note's observation relation.
    @Backlink(to = "observation")
    @JvmField
    var observationNote: ToMany<ObservationNote> = ToMany(this, Observation_.observationNote)

    // Competencies are linked the same way, through each competency's observation relation.
    @Backlink(to = "observation")
    @JvmField
    var competencies: ToMany<Competency> = ToMany(this, Observation_.competencies)

    // This relation is stored on this entity as the target's id.
    @JvmField
    var observeePerson: ToOne<ObserveePerson> = ToOne(this, Observation_.observeePerson)

    // ObjectBox fills this when the object is put or read, which lets the relations above load
    // their targets lazily. Being transient, it is never stored as a column.
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // No-argument constructor used by ObjectBox
    constructor() : this(
        title = "",
        description = "",
        dueDate = null,
        dueDateFormatted = "",
        observationId = 0,
        modelId = 0,
        percentComplete = 0,
        showRating = false,
        status = "",
        statusId = 0
    )

    // A list of these is kept in a single String column by RatingConverter.
    data class Rating(
        val title: String,
        val description: String,
        val display: String,
        val id: Int,
        val rating: Int
    )

    // Returns true only for SYNC_PENDING or SYNC_FAILED. An observation that is in progress, NONE,
    // or in any other state is not picked up by this check.
    fun shouldSyncObservationForCompetency(): Boolean {
       return when (competencyValidationSyncStatus) {
            CompetencyValidationSyncStatus.SYNC_PENDING -> {
                true
            }

            CompetencyValidationSyncStatus.SYNC_FAILED -> {
                true
            }

            else -> {
                false
            }
        }
    }

    // The branches act as a priority order: in progress first, then pending, then failed. For
    // example, a failed note with a pending attachment gives SYNC_PENDING, because the pending
    // branch is tested first. The attachment default of SYNC_SUCCESS matches no branch, so it adds
    // nothing to the result.
    fun getOverAllSyncStatus(): CompetencyValidationSyncStatus =
        when {
            noteSyncStatus == NoteSyncStatus.SYNC_IN_PROGRESS ||
                    competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_IN_PROGRESS ||
                    attachmentSyncStatus == AttachmentSyncStatusForObservation.SYNC_IN_PROGRESS -> CompetencyValidationSyncStatus.SYNC_IN_PROGRESS

            noteSyncStatus == NoteSyncStatus.SYNC_PENDING ||
                    competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_PENDING ||
                    attachmentSyncStatus == AttachmentSyncStatusForObservation.SYNC_PENDING -> CompetencyValidationSyncStatus.SYNC_PENDING

            noteSyncStatus == NoteSyncStatus.SYNC_FAILED ||
                    competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_FAILED ||
                    attachmentSyncStatus == AttachmentSyncStatusForObservation.SYNC_FAILED -> CompetencyValidationSyncStatus.SYNC_FAILED

            else -> CompetencyValidationSyncStatus.NONE
        }

    companion object {
        /**
         * Joins the three values with underscores, so ("acme", 42, 7) gives "acme_42_7".
         */
        fun makeMyChecklistKey(corpName: String, loggedInUserId: Long, observationId: Int): String {
            return "${corpName}_${loggedInUserId}_${observationId}"
        }
    }
}
