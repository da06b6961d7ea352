/*
 * DiffUtil callback for observee lists: items match by observeeId, and a matched item is redrawn
 * only when the full equals check fails.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.ObserveePerson

class ObserveeDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<ObserveePerson>() {
    override fun areContentsTheSame(oldItem: ObserveePerson, newItem: ObserveePerson): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ObserveePerson, newItem: ObserveePerson): Boolean {
        return oldItem.observeeId == newItem.observeeId
    }
}
