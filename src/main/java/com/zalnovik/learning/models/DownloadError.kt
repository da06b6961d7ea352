package com.zalnovik.learning.models

/**
 * Why an offline download failed.
 */
enum class DownloadError {
    DOWNLOAD_NETWORK_WAS_LOST,
    DOWNLOAD_NETWORK_CURRENTLY_UNAVAILABLE,
    DOWNLOAD_INSUFFICIENT_SPACE,
    DOWNLOAD_FILE_UNAVAILABLE
}
