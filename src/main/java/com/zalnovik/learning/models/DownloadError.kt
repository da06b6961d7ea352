package com.zalnovik.learning.models

/**
 * Why an offline download failed; the record keeps [value] (as text) in downloadErrorReason.
 */
enum class DownloadError(val value: Int) {
    DOWNLOAD_NETWORK_WAS_LOST(1),
    DOWNLOAD_NETWORK_CURRENTLY_UNAVAILABLE(2),
    DOWNLOAD_INSUFFICIENT_SPACE(3),
    DOWNLOAD_FILE_UNAVAILABLE(4)
}
