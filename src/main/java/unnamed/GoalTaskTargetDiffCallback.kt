package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

/**
 * Compares task and target rows for list diffing, using equals for both identity and content.
 */
class GoalTaskTargetDiffCallback : DiffUtil.ItemCallback<GoalTaskTargetResponse.Data>() {
    override fun areItemsTheSame(
        oldItem: GoalTaskTargetResponse.Data,
        newItem: GoalTaskTargetResponse.Data
    ): Boolean {
        // Because identity also uses equals, an edited row counts as removed and inserted, not
        // changed in place.
        return oldItem.equals(newItem)
    }

    override fun areContentsTheSame(
        oldItem: GoalTaskTargetResponse.Data,
        newItem: GoalTaskTargetResponse.Data
    ): Boolean {
        return oldItem.equals(newItem)
    }
}
