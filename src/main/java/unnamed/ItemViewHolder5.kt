/*
 * A RecyclerView holder built on the binding's root view; it returns itemView as containerView for
 * LayoutContainer.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import kotlinx.android.extensions.LayoutContainer

class ItemViewHolder5(val itemBinding: DataBindingBase2) : RecyclerView.ViewHolder(itemBinding.root),
    LayoutContainer {
    init {
        val appComponent = LearningApp.component
        // The provider is read only when LearningApp.component is set, and the result of get() is
        // not kept.
        if (appComponent != null) {
            appComponent.graph.provider.get()
        }
    }

    override val containerView: View
        get() = itemView
}
