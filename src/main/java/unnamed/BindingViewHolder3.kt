/*
 * Holds a list item's binding and returns the item's root view as the container view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class BindingViewHolder3(val itemBinding: ListItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {

    override val containerView: View
        get() = itemView
}
