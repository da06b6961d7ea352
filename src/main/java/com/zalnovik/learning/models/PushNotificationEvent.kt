package com.zalnovik.learning.models

/**
 * The event of a push notification, as its "eventTypeId" extra names it (NotificationBundleProcessor).
 * The first commit gives no other codes: each event's code is its place in this list, NONE being 0.
 */
enum class PushNotificationEvent(val value: Int) {
    NONE(0),
    TRAINING_ASSIGNED(1),
    TRAINING_DUE_SOON(2),
    TRAINING_REQUEST_APPROVED(3),
    TRAINING_REQUEST_DENIED(4),
    TRAINING_APPROVAL_REMINDER(5);

    companion object {
        /** An unknown code reads as NONE. */
        @JvmStatic
        fun fromInt(value: Int): PushNotificationEvent = entries.firstOrNull { it.value == value } ?: NONE
    }
}
