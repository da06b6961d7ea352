package unnamed

/**
 * A local notification's progress (CsodNotification's progress bar); 0 when it shows none.
 */
data class NotificationProgress(val progress: Int)
