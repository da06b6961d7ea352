package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User

/**
 * A row of the people I observe list (ObserveeAdapter): its binding, the image loader of its photo and the
 * signed-in user whose portal the photo's address is built on. (ObserveeItemViewHolder.kt holds another version's row, with
 * other members.)
 */
class ObserveeItemViewHolder(val binding: ItemObserveeBinding) : RecyclerView.ViewHolder(binding.root) {
    val glide: RequestManager? = Glide.with(binding.root)
    val currentUser: User? = LearningApp.component?.user
}
