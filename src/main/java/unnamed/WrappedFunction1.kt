/*
 * Mode 0 calls BroadcastKt.a with the payload channel and the argument as a nullable Throwable.
 * Other modes attach the payload ExoPlayer to the given PlayerView and return Unit.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.channels.BroadcastKt
import kotlinx.coroutines.channels.ReceiveChannel

class WrappedFunction1(private val payload: Any, private val mode: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> BroadcastKt.a(payload as ReceiveChannel<*>, arg as Throwable?)
            else -> {
                val view = arg as PlayerView
                view.player = payload as ExoPlayer
                Unit
            }
        }
    }
}
