/*
 * Sets the fragment's action button enabled state from each boolean; it throws if the binding is
 * null.
 */
package unnamed

import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class PlaylistDetailsEnabledObserver(
        private val fragment: PlaylistDetailsModernFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding!!.actionButton.isEnabled = enabled
    }
}
