/*
 * Calls the fragment's onBecameVisible only for true; a false visibility value does nothing.
 */
package unnamed

import com.zalnovik.learning.youtube.YoutubePlayerFragment

class PlayerStateCollector(private val fragment: YoutubePlayerFragment) {

  suspend fun onVisible(isVisible: Boolean) {
        if (isVisible) {
          fragment.onBecameVisible()
        }
  }
}
