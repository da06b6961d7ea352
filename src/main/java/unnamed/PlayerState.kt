package unnamed

/**
 * States of the player.
 */
enum class PlayerState {
    /**
     * Reordering entries changes their ordinals and their compareTo results.
     */
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}
