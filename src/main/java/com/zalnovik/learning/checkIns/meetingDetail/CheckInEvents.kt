package com.zalnovik.learning.checkIns.meetingDetail

/**
 * The outcome of saving a meeting.
 */
sealed class CheckInEvents {
    data object Success : CheckInEvents()
    data class Error(val error: Throwable) : CheckInEvents()
}
