package unnamed

/**
 * Why an attachment upload worker failed: a missing file or observation fails the attachment for
 * good, an upload or other error leaves it to be retried.
 */
enum class FailureReason {
    FILE_NOT_FOUND,
    OBSERVATION_NOT_FOUND,
    UPLOAD_FAILED,
    OTHER_REASON
}
