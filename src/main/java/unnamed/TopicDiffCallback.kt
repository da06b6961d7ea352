/*
 * Tells DiffUtil that two Topics are the same item when their ids match, and unchanged only when
 * they are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.Topic

class TopicDiffCallback(
) : DiffUtil.ItemCallback<Topic>() {
    override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean = oldItem == newItem
}
