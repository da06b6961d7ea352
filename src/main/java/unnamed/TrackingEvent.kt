/*
 * Names the user actions that can be reported: follow, subscribe and notification toggles, various
 * taps and clicks, and back navigation.
 */
package unnamed

enum class TrackingEvent {
    READ_MORE,
    FOLLOW,
    UNFOLLOW,
    RESUME_LEARNING,
    FOLLOWERS_CLICK,
    CHANNEL_TOPICS,
    WIDGET_LINK_CLICK,
    OPEN_IMAGE,
    ON_BACK_PRESSED,
    SEARCH_TAP,
    FILTER_TAP,
    MORE_TAP,
    COLLABORATOR_TAP,
    CURATOR_TAP,
    TRUSTED_COLLABORATOR_TAP,
    SUBSCRIBE,
    UNSUBSCRIBE,
    ENABLE_NOTIFICATIONS,
    DISABLE_NOTIFICATIONS
}
