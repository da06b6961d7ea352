package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView


class BindingViewHolder2(
    val itemBinding: ObservationNoteRowBinding
) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Returns itemView, which is the same view as itemBinding.root.
     */
    val containerView: View
        get() = itemView
}
