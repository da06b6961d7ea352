/*
 * Tells a RecyclerView diff which follow-up rows match; both the identity and the content check
 * use plain equality, so any changed field counts as a different item.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.FollowUpModel

class FollowUpDiffCallback : DiffUtil.ItemCallback<FollowUpModel>() {
    override fun areItemsTheSame(oldItem: FollowUpModel, newItem: FollowUpModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FollowUpModel, newItem: FollowUpModel): Boolean {
        return oldItem == newItem
    }
}
