/*
 * DiffUtil callback for history entries. A matching actionId means the same entry, and equals
 * decides whether its content is unchanged, so an entry with the same actionId but other changes
 * is rebound in place rather than replaced.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails

class ObservationHistoryDiffCallback : DiffUtil.ItemCallback<ObservationHistoryItemDetails>() {
    override fun areItemsTheSame(
        oldItem: ObservationHistoryItemDetails, newItem: ObservationHistoryItemDetails
    ): Boolean {
        return oldItem.actionId == newItem.actionId
    }

    override fun areContentsTheSame(
        oldItem: ObservationHistoryItemDetails, newItem: ObservationHistoryItemDetails
    ): Boolean {
        return oldItem == newItem
    }
}
