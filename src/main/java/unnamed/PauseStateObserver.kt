/*
 * Pauses video playback when the observed owner sends ON_PAUSE, unless suppressFlow is true. The
 * flag is read on every event, so a change takes effect at the next event. All other events are
 * ignored.
 */
package unnamed

import androidx.compose.runtime.MutableState

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PauseStateObserver(
    private val pauseHandler: VideoPlayerViewModel,
    private val suppressFlow: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!suppressFlow.value) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    pauseHandler.pausePlayback()
                }

                else -> Unit

            }

        }
    }
}
