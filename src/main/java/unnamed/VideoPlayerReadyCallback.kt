/*
 * When the toast is dismissed, either falls back if the player is not ready, or recovers from an
 * HTML5 player error: a video that was playing is played or cued at the saved second, and a paused
 * one is cued there.
 */
package unnamed

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView

class VideoPlayerReadyCallback(val view: LegacyYouTubePlayerView) :
    PlayerListeners.ToastDismissListener {
    override fun onDismiss() {
        if (!view.isReady) {
            view.readyFallback()
        } else {
            val youTubePlayer = view.webViewYouTubePlayer.youtubePlayer
            val config = view.playerConfig
            config.videoId?.let { videoId ->
                if (config.isPlaying && config.playerError == PlayerError.HTML_5_PLAYER) {
                    YouTubeHelper.playOrCueVideo(youTubePlayer, config.isAutoPlay, videoId, config.currentSecond)
                } else if (!config.isPlaying && config.playerError == PlayerError.HTML_5_PLAYER) {
                    youTubePlayer.cueVideo(videoId, config.currentSecond)
                }

                // Cleared whenever a videoId exists, even if the error was not HTML_5_PLAYER;
                // without a videoId it stays.
                config.playerError = null
            }
        }
    }
}
