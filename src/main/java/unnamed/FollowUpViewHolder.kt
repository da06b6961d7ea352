package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class FollowUpViewHolder(
  val itemBinding: FollowUpItemBinding
) : RecyclerView.ViewHolder(itemBinding.getRoot()), LayoutContainer {
  /**
   * Synthetic view lookups resolve against the item view, which is the binding root.
   */
  override val containerView: View
    get() = itemView
}
