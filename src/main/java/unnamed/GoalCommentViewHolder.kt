package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import kotlinx.coroutines.CoroutineScope

/**
 * A goal comment's holder (GoalCommentsAdapter): its binding, the scope its replies load in, and the signed-in user
 * (whose own comments get their options) with the image loader, from the app's component. Written from its callers.
 */
class GoalCommentViewHolder(val binding: GoalCommentTileBinding, val scope: CoroutineScope) :
    RecyclerView.ViewHolder(binding.root) {
    val currentUser: User = LearningApp.component!!.userProvider.get()
    val glide: ImageRequestFactory = LearningApp.component!!.imageRequestFactory.get()
}
