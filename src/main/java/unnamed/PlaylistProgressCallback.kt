/*
 * Syncs the playlist details screen with training metadata: while it is in progress the action
 * button is disabled and the banner shown, otherwise the button is enabled and the banner hidden;
 * null metadata changes nothing.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class PlaylistProgressCallback(
    val fragment: PlaylistDetailsModernFragment
) : (TrainingMeta?) -> Unit {
    override fun invoke(meta: TrainingMeta?) {
        if (meta != null) {
            val isPlaylistInLearningPath = meta.isInProgress
            fragment.binding.actionButton.isEnabled = !isPlaylistInLearningPath
            (fragment.binding.bannerView.rootLayout as LinearLayout).visibility =
                if (isPlaylistInLearningPath) View.VISIBLE else View.GONE
        }
    }
}
