/*
 * Compares Competency items in two ways: a by full equality, b by competencyId alone.
 */
package unnamed

import androidx.recyclerview.widget.q
import com.zalnovik.learning.models.observationChecklist.Competency

class CompetencyDiffCallback : q.e<Competency>() {
    override fun a(oldItem: Competency, newItem: Competency): Boolean =
        oldItem == newItem

    /**
     * Two items with the same competencyId match here even when other fields differ.
     */
    override fun b(oldItem: Competency, newItem: Competency): Boolean =
        oldItem.competencyId == newItem.competencyId
}
