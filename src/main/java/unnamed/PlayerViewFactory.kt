package unnamed

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * A [Function1] that creates a [PlayerView] for displaying video content.
 */
internal class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer,
) : Function1<Context, PlayerView> {

    /**
     * The view is built from the stored context, not the one passed in. The built-in playback
     * controls are hidden.
     */
    override fun invoke(it: Context): PlayerView {
        return PlayerView(context).apply {
            this.player = this@PlayerViewFactory.player
            useController = false
        }
    }
}
