/*
 * Stores one event's detail as an ObjectBox entity that is found through its indexed key string.
 * The trainingContact, userSettings and sessionTrainingIdList values are not stored as their own
 * types but are written to String columns through their converters.
 */
package com.zalnovik.learning.models.ilt

import com.zalnovik.learning.converters.TrainingIdListConverter
import com.zalnovik.learning.models.TrainingIdList
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * An id of 0 lets ObjectBox assign a new id on put. Seven constructor parameters have no default,
 * so the no-argument constructor below has to supply empty or null values for each of them.
 */
@Entity
data class EventDetail(
    @Id var id: Long = 0,
    @Index
    var key: String,
    val totalSessions: Int? = null,
    @Convert(converter = TrainingContactConverter::class, dbType = String::class)
    val trainingContact: TrainingContact? = null,
    val eventNumber: String? = null,
    val provider: String? = null,
    val credits: Double? = null,
    @Convert(converter = UserSettingsConverter::class, dbType = String::class)
    val userSettings: UserSettings? = null,
    val isMobile: Boolean? = null,
    val availableLanguages: String? = null,
    val durationString: String? = null,
    val priceIsZero: Boolean?,
    val priceString: String? = null,
    val priceTrainingUnit: String?,
    val subjectsString: String? = null,
    val title: String = "",
    val averageRating: Float?,
    val objectivesString: String? = null,
    @Convert(converter = TrainingIdListConverter::class, dbType = String::class)
    val sessionTrainingIdList: TrainingIdList,
    val description: String?,
    val descriptionUnformatted: String?
) {
    /**
     * No-argument constructor for ObjectBox, which builds a read entity this way and sets its fields.
     */
    constructor() : this(
        key = "",
        priceIsZero = null,
        priceTrainingUnit = null,
        averageRating = null,
        sessionTrainingIdList = TrainingIdList(),
        description = null,
        descriptionUnformatted = null
    )
}
