/*
 * Lists four attachment display states: pending sync, delete, error, progress.
 */
package unnamed

enum class AttachmentIndicator {
    PENDING_SYNC,
    DELETE,
    ERROR,
    PROGRESS
}
