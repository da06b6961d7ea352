package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.IltSessionPartDetails

/** A session part is the same row when its session and schedule (part) are. */
class IltSessionPartDiffCallback : DiffUtil.ItemCallback<IltSessionPartDetails>() {
    override fun areItemsTheSame(oldItem: IltSessionPartDetails, newItem: IltSessionPartDetails): Boolean =
        oldItem.sessionId == newItem.sessionId && oldItem.scheduleId == newItem.scheduleId

    override fun areContentsTheSame(oldItem: IltSessionPartDetails, newItem: IltSessionPartDetails): Boolean = oldItem == newItem
}
