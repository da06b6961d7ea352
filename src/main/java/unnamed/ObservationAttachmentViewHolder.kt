/*
 * RecyclerView holder that keeps the item binding and uses its root as the item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ObservationAttachmentViewHolder(val itemBinding: ItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
