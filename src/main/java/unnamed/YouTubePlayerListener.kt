/*
 * Records YouTube player callbacks in fields that callers can read: the latest playback second,
 * whether the video is playing, the loaded video id and an HTML5 player error.
 */
package unnamed

class YouTubePlayerListener() : AbstractYouTubePlayerListener() {
    private var videoId: String? = null
    var currentSecond: Float = 0F
    var isAutoPlay: Boolean = false
    var isPlaying: Boolean = false
    var playerError: PlayerError? = null

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    /**
     * Only PLAYING, PAUSED and ENDED change isPlaying; buffering and other states keep the
     * previous value.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        when(state) {
            PlayerState.PLAYING -> { isPlaying = true }
            PlayerState.ENDED -> { isPlaying = false }
            PlayerState.PAUSED -> { isPlaying = false }
            else -> Unit
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        // Only HTML_5_PLAYER errors are stored. Other errors are ignored, and nothing here clears
        // a stored error.
        if (error == PlayerError.HTML_5_PLAYER) {
            playerError = error
        }
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

}
