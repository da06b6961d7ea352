/*
 * Holds the binding for one observation note row in a recycler list, with the binding's root as
 * the item view.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView


class ObservationNoteViewHolder(
    val itemBinding: ObservationNoteRowBinding
) : RecyclerView.ViewHolder(itemBinding.root) {
    val containerView: View
        get() = itemView
}
