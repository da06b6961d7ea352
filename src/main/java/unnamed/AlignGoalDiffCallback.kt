/*
 * DiffUtil item callback for aligned-goal models: two items count as the same row when their ids
 * match, and their contents match only when the whole models are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.goals.AlignGoalListResponse

class AlignGoalDiffCallback : DiffUtil.ItemCallback<AlignGoalListResponse.AlignGoalModel>() {
    override fun areItemsTheSame(oldItem: AlignGoalListResponse.AlignGoalModel, newItem: AlignGoalListResponse.AlignGoalModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AlignGoalListResponse.AlignGoalModel, newItem: AlignGoalListResponse.AlignGoalModel): Boolean {
        return oldItem == newItem
    }
}
