/*
 * Compares search rows by equality alone, so a changed row counts as a different item and DiffUtil
 * reports a removal and an insertion.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class RowDiffCallback : DiffUtil.ItemCallback<SearchItem>() {
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem) =
        oldItem == newItem
}
