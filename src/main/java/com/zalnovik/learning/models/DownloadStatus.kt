package com.zalnovik.learning.models

/**
 * Where an offline download stands, from queued to synced back to the LMS. The value is what
 * TrainingOfflineInformation stores (downloadStatusId).
 */
enum class DownloadStatus(val value: Int) {
    NOT_DOWNLOADED(0),
    DOWNLOAD_PENDING(1),
    DOWNLOAD_SUCCESSFUL(2),
    DOWNLOAD_FAILED(3),
    DOWNLOAD_NEEDS_SYNC(4),
    DOWNLOAD_NEEDS_SYNC_RETRY(5),
    DOWNLOAD_NEEDS_SYNC_GIVE_UP(6),
    DOWNLOAD_SYNCING(7),
    DOWNLOAD_SYNCED(8),
    DOWNLOAD_SYNC_FAILED(9);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): DownloadStatus = entries.firstOrNull { it.value == value } ?: NOT_DOWNLOADED
    }
}
