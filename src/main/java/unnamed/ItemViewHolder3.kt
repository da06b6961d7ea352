package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ItemViewHolder3(itemBinding: CompetencyRowBinding) : RecyclerView.ViewHolder(itemBinding.root), LayoutContainer {
    /**
     * Synthetic view lookups resolve against this row's root view.
     */
    override val containerView: View get() = itemView
    val binding = itemBinding
}
