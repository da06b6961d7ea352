/*
 * Item holder for goal rows that exposes the row binding and fills its ImageLoader and User from
 * the application component at construction.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class GoalViewHolder(
        itemBinding: GoalItemBinding,
        private val lifecycleScope: CoroutineScope2
) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

    override val containerView: View
        get() = itemView

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var user: User

    init {
        run component@{
            // If LearningApp.component is null the lateinit fields stay unset, and reading them
            // later throws UninitializedPropertyAccessException.
            val component = LearningApp.component ?: return@component
            component.appComponent.let {
                imageLoader = it.imageLoader()
                user = component.currentUser.get()
            }
        }
    }

    val binding = itemBinding
}
