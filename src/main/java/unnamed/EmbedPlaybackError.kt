/*
 * Kinds of error an embedded video player can report during playback.
 */
package unnamed

enum class EmbedPlaybackError {
    UNKNOWN,
    INVALID_PARAMETER_IN_REQUEST,
    HTML_5_PLAYER,
    VIDEO_NOT_FOUND,
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
