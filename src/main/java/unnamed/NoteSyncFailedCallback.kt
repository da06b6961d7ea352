package unnamed

/**
 * The states of a retried note whose save failed (ObservationNoteRetryLambda): the same as an attachment's, a failed
 * save with its message goes to the message callback.
 */
typealias NoteSyncFailedCallback = AttachmentSyncFailedCallback
