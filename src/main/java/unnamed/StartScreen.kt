package unnamed

/**
 * The screen a deep link asks the app to start on, as [DeepLinkResolver] reads it.
 */
enum class StartScreen {
    Default,
    LaunchTraining,
}
