/*
 * Holds an item binding for RecyclerView and exposes the binding's root as the layout container.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class BindingViewHolder(val itemBinding: ItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root),
    LayoutContainer {
    override val containerView: View
        get() = itemView
}
