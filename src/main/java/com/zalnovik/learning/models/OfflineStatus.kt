package com.zalnovik.learning.models

/**
 * Whether a learning object can be, or has been, taken offline, as the LMS reports it.
 */
enum class OfflineStatus(val value: Long) {
    NOT_DOWNLOADABLE(0),
    NEVER_DOWNLOADED(1),
    DOWNLOADED_OFFLINE(2),
    DOWNLOADED_BUT_UNLOCKED_ON_WEB(3),
    COMPLETED_OR_REMOVED_OR_ARCHIVED(4)
}
