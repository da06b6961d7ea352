/*
 * When playback reaches PLAYING while the view's s and a.e flags are both false, calls clear on
 * the player.
 */
package unnamed

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView

class PlayingStateListener(@JvmField val playerView: LegacyYouTubePlayerView) : YouTubePlayerListenerAdapter() {

  override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
    if (state == PlayerState.PLAYING && !playerView.s) {
      if (playerView.a.e) return
      youTubePlayer.clear()
    }
  }

}
