package com.zalnovik.learning.models

import java.util.Date

/**
 * What a session of an instructor-led event adds to its Training: when and where it runs, its seats
 * and whether the user is registered on the event.
 */
data class SessionTrainingItem(
    val locator: Long? = null,
    val isInUserTranscriptEventDetail: Boolean = false,
    val isVirtualInstructorLed: Boolean = false,
    val startDate: Date? = null,
    val numberOfWaitlistedUsers: Int = 0,
    val numberOfSeatsAvailable: Int = 0,
    val hasAvailableSeats: Boolean = true,
    val locationString: String? = null,
    val locationAddressString: String? = null,
    val startEndLocalFullString: String? = null,
    val registrationDeadlineLocalFullString: String? = null,
    /**
     * The session's duration: the event details' sessionIdentifierString, as ILTRepository stores it.
     */
    val sessionDurationString: String? = null,
    /**
     * The session's own identifier, which a session card shows as its title before the training's title
     * (IltSessionViewHolder); the event's session list does not set it.
     */
    val sessionIdentifierString: String? = null
) {
    val isVilt: Boolean
        get() = isVirtualInstructorLed
}
