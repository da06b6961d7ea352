package unnamed

/** Why a picked file cannot be uploaded (the smart-card detail's showUploadErrors names each). */
enum class UploadFailureReason {
    PERMISSION_ISSUE,
    EXCEPTION_IN_CONTENT_RESOLVER,
    OTHER_REASON,
    FILE_SIZE_EXCEED,
    FILE_COUNT_EXCEED,
}
