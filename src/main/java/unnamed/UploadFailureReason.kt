/*
 * Upload failure kinds; details is mutable and shared across every use.
 */
package unnamed

enum class UploadFailureReason(var details: String? = null) {
    FILE_SIZE_EXCEED,
    FILE_COUNT_EXCEED,
    PERMISSION_ISSUE,
    EXCEPTION_IN_CONTENT_RESOLVER,
    OTHER_REASON
}
