/*
 * Tells DiffUtil how to compare GoalItem entries: items with equal id count as the same row, and
 * that row is rebound only when == on the whole item reports a difference.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse

class GoalItemDiffCallback : DiffUtil.ItemCallback<GoalsForUserResponse.GoalItem>() {
    override fun areItemsTheSame(
        oldItem: GoalsForUserResponse.GoalItem,
        newItem: GoalsForUserResponse.GoalItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: GoalsForUserResponse.GoalItem,
        newItem: GoalsForUserResponse.GoalItem
    ): Boolean {
        return oldItem == newItem
    }
}
