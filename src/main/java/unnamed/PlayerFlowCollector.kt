/*
 * Collects the visibility flow, passing each latest value to PlayerStateCollector; a newer value
 * cancels handling still in progress.
 */
package unnamed

import com.zalnovik.learning.youtube.YoutubePlayerFragment
import kotlinx.coroutines.flow.collectLatest

class PlayerFlowCollector(private val fragment: YoutubePlayerFragment) {

  suspend fun run() {
    fragment.viewModel.visibilityFlow.collectLatest { isVisible ->
      PlayerStateCollector(fragment).onVisible(isVisible)
    }
  }
}
