package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User

/**
 * A person row of the create check-in wizard's step 1, with what its avatar load needs: the image loader and
 * the signed-in user's portal.
 */
class CheckInUserViewHolder(val binding: CheckinUserRowBinding) : RecyclerView.ViewHolder(binding.root) {
    val glide: ImageRequestFactory = checkNotNull(LearningApp.component).imageRequestFactory.get()
    val user: User = checkNotNull(LearningApp.component).userProvider.get()
}
