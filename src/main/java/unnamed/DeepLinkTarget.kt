package unnamed

/**
 * What a deep link points at, as the link parsers ([DeepLinkParser], [DeepLinks],
 * [TranscriptLinkParser]) read it from the URL.
 */
enum class DeepLinkTarget {
    Default,
    Other,
    LoDetails,
    LoRegisterAndLaunch,
    Transcript,
}
