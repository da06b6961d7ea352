/*
 * Tells the list differ that two rows are the same item when their observation ids match, and that
 * a row is unchanged only when the observations are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.observationChecklist.Observation

class ObservationDiffCallback : DiffUtil.ItemCallback<Observation>() {
    override fun areItemsTheSame(oldItem: Observation, newItem: Observation): Boolean {
        return oldItem.observationId == newItem.observationId
    }

    override fun areContentsTheSame(oldItem: Observation, newItem: Observation): Boolean {
        return oldItem == newItem
    }
}
