package unnamed

/**
 * The notification center's row actions, as the adapter and its row listeners call them.
 */
typealias NotificationActionCallback = NotificationActionHandler
