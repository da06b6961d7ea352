/*
 * Compares date filter items for DiffUtil. Both checks use equals, so a change in any field makes
 * DiffUtil treat the item as removed and inserted rather than changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.DateFilterBean

class DateItemDiffCallback : DiffUtil.ItemCallback<DateFilterBean.DateItem>() {
    override fun areItemsTheSame(oldItem: DateFilterBean.DateItem, newItem: DateFilterBean.DateItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DateFilterBean.DateItem, newItem: DateFilterBean.DateItem): Boolean {
        return oldItem == newItem
    }
}
