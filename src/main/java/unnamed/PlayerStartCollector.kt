/*
 * Passes the PlayerFlowCollector visibility collection to the fragment's repeatInState with the
 * STARTED state.
 */
package unnamed

import com.zalnovik.learning.youtube.YoutubePlayerFragment

class PlayerStartCollector(private val fragment: YoutubePlayerFragment) {

  suspend fun run() {
    fragment.repeatInState(ComponentLifecycle.State.STARTED) {
      PlayerFlowCollector(fragment).run()
    }
  }
}
