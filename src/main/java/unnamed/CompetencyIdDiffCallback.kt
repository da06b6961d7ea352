/*
 * Tells DiffUtil that two Competency rows are the same item when their competencyId values match,
 * and that the rows need no rebind only when the whole objects are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.observationChecklist.Competency

class CompetencyIdDiffCallback : DiffUtil.ItemCallback<Competency>() {

    override fun areContentsTheSame(oldItem: Competency, newItem: Competency): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Competency, newItem: Competency): Boolean {
        return oldItem.competencyId == newItem.competencyId
    }
}
