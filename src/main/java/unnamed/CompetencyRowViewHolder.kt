/*
 * Holds one row's generated view binding, and exposes the row's item view as its container view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CompetencyRowViewHolder(itemBinding: CompetencyRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val containerView: View get() = itemView
    val binding = itemBinding
}
