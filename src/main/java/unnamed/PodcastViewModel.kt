package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * The audio card's player state as the screen shows it: PodcastService plays, PodcastBroadcastReceiver writes what
 * the service broadcasts (playing, progress, duration, speed) into these values; the controls send their actions to
 * the service through [startPodcastService].
 */
class PodcastViewModel : ViewModel() {
    val titleState = MutableStateFlow("")
    val isPlaying = MutableStateFlow(false)
    /** The playback position in milliseconds. */
    val progress = MutableStateFlow(0L)
    /** The track's length in milliseconds, 0 until the player knows it. */
    val duration = MutableStateFlow(0)
    /** The speed the service plays at. */
    val speed = MutableStateFlow(1f)
    /** The speed the user picked, sent to the service. */
    val playbackSpeed = MutableStateFlow(1f)
    /** Where the user dragged the seek bar to, in milliseconds. */
    val seekPosition = MutableStateFlow(0f)

    companion object {
        /**
         * A started service: it turns foreground itself once playback starts. Starting can fail when the app may not
         * start services (from the background): only logged.
         */
        @JvmStatic
        fun startPodcastService(context: Context, intent: Intent) {
            try {
                context.startService(intent)
            } catch (e: Exception) {
                Timber.e(e, "Failed to start podcast service")
            }
        }
    }
}
