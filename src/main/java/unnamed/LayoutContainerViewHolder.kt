package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import kotlinx.android.extensions.LayoutContainer

class LayoutContainerViewHolder(val binding: ViewDataBindingBase2) :
    RecyclerView.ViewHolder(binding.root), LayoutContainer {
    /**
     * @return The inflated view for this layout.
     */
    override val containerView: View
        get() = itemView

    init {
        // Resolves the injected dependencies; their values are not kept
        val component = LearningApp.component
        // Without a component, construction skips dependency resolution instead of failing.
        if (component != null) {
            val appComponent = component.appComponent
            appComponent.clientManagerProvider.get()
            component.currentUser.get()
            component.trainingViewModelProvider.get()
            // This runs on every holder construction; the created cache is discarded.
            appComponent.createGlobalSessionCache()
        }
    }
}
