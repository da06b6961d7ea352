/*
 * A RecyclerView holder for a playlist training row. It gets its image loader from the app
 * component when the holder is created. An inner observer watches LearningObject updates and
 * rewrites the inline playlist counts label, which setTextOrHide shows or hides.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training

import javax.inject.Inject

/**
 * Row view holder for a playlist row of a training list (playlist_modern_row).
 */
class TrainingItemViewHolder(
    val binding: PlaylistModernRowBinding,
    val appAnalytics: AppAnalytics,
    val parentName: String,
    val onTrainingClick: ((Training) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    var items: LiveData<LearningObject>? = null

    // glide for binding images
    @Inject
    lateinit var glide: ImageRequestFactory

    /**
     * If LearningApp.component is null, glide stays unset, and any read of it throws
     * UninitializedPropertyAccessException.
     */
    init {
        LearningApp.component?.let { component ->
            glide = component.imageRequestFactory.get()
        }
    }

    var playlistCountsObserver: PlaylistCountsObserver? = null

    companion object {
        @JvmStatic
        fun setTextOrHide(view: TextView?, text: String?) {
            // A null view is ignored. Blank or null text sets the view to GONE, so it takes no
            // layout space, and any other text shows it as VISIBLE.
            if (view != null) {
                if (text.isNullOrBlank()) {
                    view.visibility = View.GONE
                } else {
                    view.text = text
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Observes updates to the object for updating playlist counts
     */
    inner class PlaylistCountsObserver : Observer<LearningObject?> {
        /**
         * Only a Training with a playlistTrainingItem and a non-null counts label updates the row.
         * Null or other objects leave the current label as it is.
         */
        override fun onChanged(learningObject: LearningObject?) {
            learningObject?.let {
                if (it is Training) {
                    val playlistItem = (it as Training).playlistTrainingItem
                    // Update playlist inline counts
                    if (playlistItem != null) {
                        playlistItem.playlistCountsMetadataLabel?.let { caption ->
                            setTextOrHide(binding.textViewPlaylistCounts, caption)
                            // The same caption is used as the content description, so
                            // accessibility services read the counts.
                            binding.textViewPlaylistCounts.contentDescription = caption
                        }
                    }
                }
            }
        }
    }

}
