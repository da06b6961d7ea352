package unnamed

/**
 * What a [DeeplinkNavigationModel] asks MainActivity to do. [NavigationEventObserver] dispatches on
 * it; the deep-link launch in the activity's view model (launchLoDeepLink) posts Launch, Url,
 * Unavailable or NotFound for a learning object; None marks an event that has been handled.
 */
enum class DeeplinkType {
    None,
    HandleInActivity,
    ActivityCallback,
    Playlist,
    Link,
    TrainingCommand,
    Launch,
    Url,
    Unavailable,
    NotFound,
}
