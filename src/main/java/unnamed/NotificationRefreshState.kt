package unnamed

/**
 * What a new-notification push asks the notification screens to refresh.
 */
enum class NotificationRefreshState {
    GENERIC,
}
