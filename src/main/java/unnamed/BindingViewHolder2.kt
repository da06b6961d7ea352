package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer

class BindingViewHolder2(
    val itemBinding: ObservationNoteRowBinding
) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {
    /**
     * Returns itemView, which is the same view as itemBinding.root.
     */
    override val containerView: View
        get() = itemView
}
