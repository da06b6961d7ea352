/*
 * Loads the fragment's player each time its view model's load flow emits true, and collects only
 * while the fragment is at least STARTED. The call suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.exoplayer.ExoPlayerFragment
import kotlinx.coroutines.flow.collectLatest

class LifecycleStateCollector(private val fragment: ExoPlayerFragment) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.getViewModel().loadPlayerFlow.collectLatest { shouldLoadPlayer ->
                if (shouldLoadPlayer) {
                    fragment.loadPlayer()
                }
            }
        }
    }
}
