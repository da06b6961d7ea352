package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User

/**
 * An employee row of the search results, with what its avatar load needs: the image loader and the signed-in
 * user's portal.
 */
class EmployeeRowViewHolder(val itemBinding: SearchEmployeeRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val glide: ImageRequestFactory = checkNotNull(LearningApp.component).imageRequestFactory.get()
    val user: User = checkNotNull(LearningApp.component).userProvider.get()
}
