package unnamed

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import io.objectbox.query.LazyList

// kind 0 runs the list's task; any other kind hands the player to its init listener.
class PlayerInitTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 needs target to be a LazyList; any other kind needs a PlayerController.
            0 -> LazyList.c(target as LazyList<*>)
            else -> {
                // A target of the wrong type makes this cast throw.
                val webViewYouTubePlayer: WebViewYouTubePlayer = (target as PlayerController).youTubePlayerView
                webViewYouTubePlayer.d.invoke(webViewYouTubePlayer.c)
            }
        }
    }
}
