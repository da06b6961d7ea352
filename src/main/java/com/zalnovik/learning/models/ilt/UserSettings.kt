/*
 * Holds nullable flags for what to show and allow, kept in the database as one JSON string by the
 * converter.
 */
package com.zalnovik.learning.models.ilt

/**
 * Every flag is nullable, so a key missing from stored JSON comes back as null.
 */
data class UserSettings(
    val canViewEventsCalendar: Boolean?,
    val showAvailableSeats: Boolean?,
    val showContact: Boolean?,
    val showCurrentRegistration: Boolean?,
    val showCurriculumItemsPrice: Boolean?,
    val showInterestTracking: Boolean?,
    val showLocator: Boolean?,
    val showMaximumRegistration: Boolean?,
    val showPrice: Boolean?,
    val showPriceGreaterThanZero: Boolean?,
    val showRegistrationDeadline: Boolean?,
    val showRoster: Boolean?,
    val showSessionNumber: Boolean?,
    val showSessionPrice: Boolean?,
    val showRatingsTab: Boolean?
)
