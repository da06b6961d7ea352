/*
 * A RecyclerView view holder around an ItemRowBinding whose root view is both the item view and
 * the LayoutContainer's container view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class BindingViewHolder4(val itemBinding: ItemRowBinding) :
    RecyclerView.ViewHolder(itemBinding.root),
    LayoutContainer {
    override val containerView: View?
        get() = itemView
}
