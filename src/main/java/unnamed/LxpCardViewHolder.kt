/*
 * Holds a card item's binding and exposes itemView as the layout container. Its image loader and
 * user are filled from the application component.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class LxpCardViewHolder(
    val itemBinding: ImageTextViewHolder,
) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

    @Inject
    lateinit var viewModelFactory: ImageLoader
    @Inject
    lateinit var user: User

    override val containerView: View?
        get() = itemView

    init {
        // When the component is null, both lateinit fields stay unset and reading them throws.
        LearningApp.component?.let { component ->
            viewModelFactory = component.appComponent.imageLoader()
            user = component.currentUser.get()
        }
    }
}
