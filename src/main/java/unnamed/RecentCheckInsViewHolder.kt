package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User

/**
 * A row of the recent check-ins list, with what its avatar load needs: the image loader and the signed-in
 * user's portal.
 */
class RecentCheckInsViewHolder(val binding: RecentCheckInsRowBinding) : RecyclerView.ViewHolder(binding.root) {
    val glide: ImageRequestFactory = checkNotNull(LearningApp.component).imageRequestFactory.get()
    val user: User = checkNotNull(LearningApp.component).userProvider.get()
}
