/*
 * RecyclerView holder built on the root view of its item binding.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FollowUpViewHolder(
  val itemBinding: FollowUpItemBinding
) : RecyclerView.ViewHolder(itemBinding.getRoot())
