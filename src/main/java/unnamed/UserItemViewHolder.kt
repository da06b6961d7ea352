package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer

class UserItemViewHolder(val binding: UserItemBinding) :
    RecyclerView.ViewHolder(binding.root), LayoutContainer {

    @Inject
    lateinit var user: User

    init {
        val component = LearningApp.component
        // Without a component, user stays unset and reading it throws.
        if (component != null) {
            // The provided instance is not kept
            component.singletons.appAnalyticsProvider.get()
            user = component.userProvider.get()
        }
    }

    override val containerView: View
        get() = itemView
}
