/*
 * Defines the stored record for one session, identified by an auto-assigned id plus an indexed key
 * for lookups. Most fields are plain scalars or strings, while trainingContact and userSettings
 * are saved as single string columns through their converter classes. The linked IltPart records
 * are not a column here; ObjectBox resolves them through the backlink and needs the attached store
 * to load them.
 */
package com.zalnovik.learning.models.ilt

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

/**
 * Because this is a data class, equals, hashCode, toString and copy use only the constructor
 * parameters, so two instances with the same values but different iltParts or store attachment
 * compare equal, and copy does not carry over iltParts or __boxStore. Leaving id at 0 marks the
 * entity as new, so ObjectBox assigns an id when it is first put.
 */
@Entity
data class SessionDetail(
    @Id
    var id: Long = 0L,
    @Index
    var key: String,
    val availableLanguagesString: String?,
    val credits: Double?,
    val description: String?,
    val descriptionUnformatted: String?,
    val durationString: String?,
    val hasAvailableSeats: Boolean,
    val isInUserTranscript: Boolean,
    val isMobile: Boolean,
    val isVilt: Boolean,
    val loId: String,
    val eventLoId: String,
    val locationAddressString: String?,
    val locationString: String?,
    val locator: Int?,
    val noShowPenaltyString: String?,
    val numberOfRegisteredUsers: Int?,
    val numberOfSeatsAvailable: Int?,
    val partsCountString: String?,
    val priceIsZero: Boolean?,
    val priceString: String?,
    val priceWithTrainingUnitsString: String?,
    val provider: String?,
    val registrationDeadlineLocalFullString: String?,
    val registrationMaximum: Int?,
    val sessionId: String?,
    val subjectsString: String?,
    val startEndLocalFullString: String?,
    val thumbnailImage: String?,
    val title: String?,
    val userLoDueDate: String?,
    val userLoStatus: String?,
    val withdrawlPenalties: List<String>?,
    val withdrawlRefunds: List<String>?,
    val averageRating: Float?,

    @Convert(converter = TrainingContactConverter::class, dbType = String::class)
    val trainingContact: TrainingContact? = null,
    @Convert(converter = UserSettingsConverter::class, dbType = String::class)
    val userSettings: UserSettings? = null,
) {
    /**
     * Parts are not stored on this entity. ObjectBox builds the list from each IltPart's
     * sessionDetail relation.
     */
    /**
     * No-argument constructor for ObjectBox, which builds a read entity this way and sets its fields.
     */
    constructor() : this(
        key = "",
        availableLanguagesString = null,
        credits = null,
        description = null,
        descriptionUnformatted = null,
        durationString = null,
        hasAvailableSeats = false,
        isInUserTranscript = false,
        isMobile = false,
        isVilt = false,
        loId = "",
        eventLoId = "",
        locationAddressString = null,
        locationString = null,
        locator = null,
        noShowPenaltyString = null,
        numberOfRegisteredUsers = null,
        numberOfSeatsAvailable = null,
        partsCountString = null,
        priceIsZero = null,
        priceString = null,
        priceWithTrainingUnitsString = null,
        provider = null,
        registrationDeadlineLocalFullString = null,
        registrationMaximum = null,
        sessionId = null,
        subjectsString = null,
        startEndLocalFullString = null,
        thumbnailImage = null,
        title = null,
        userLoDueDate = null,
        userLoStatus = null,
        withdrawlPenalties = null,
        withdrawlRefunds = null,
        averageRating = null,
    )

    /**
     * ObjectBox sets this reference when the entity is put or read so that iltParts can load its
     * targets lazily; while it is null the relation cannot reach the database. Marking it
     * transient keeps it out of the stored columns and out of Java serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // Initialized by the ObjectBox build step.
    @Backlink(to = "sessionDetail")
    @JvmField
    var iltParts: ToMany<IltPart> = ToMany(this, SessionDetail_.iltParts)
}
