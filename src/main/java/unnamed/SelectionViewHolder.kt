/*
 * RecyclerView holder for a SelectionBinding whose image request factory and current user are
 * assigned by hand in init from LearningApp.component.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class SelectionViewHolder(val itemBinding: SelectionBinding) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

    @Inject
    lateinit var viewModelFactory: ImageRequestFactory

    @Inject
    lateinit var currentUser: User

    init {
        // With a null component both lateinit fields stay unset, and reading either throws
        // UninitializedPropertyAccessException.
        LearningApp.component?.also {
            it.appComponent.imageRequestFactory().also { viewModelFactory = it }
            currentUser = it.currentUser.get()
        }
    }

    override val containerView: View?
        get() = itemView
}
