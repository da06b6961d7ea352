/*
 * Handles a competency's link switch: it stores the new state on the matching adapter item,
 * recounts every linked item, shows that count as a plural label and rebuilds the activity menu.
 */
package unnamed

import androidx.core.view.MenuHost
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment

internal class CompetencyLinkToggle(private val fragment: SelectCompetencyListFragment) :
    Function3<Competency, Boolean, Int, Unit> {
    override fun invoke(item: Competency, isLinked: Boolean, position: Int) {
        // Only the first item with the same competencyId is changed, in place; if none matches,
        // the count and label are still refreshed.
        fragment.adapter.currentList.find { it.competencyId == item.competencyId }
            ?.apply {
                isCompetencyLinkedToObservationNote = isLinked
            }

        val selectedItems = fragment.adapter.currentList
            .filter {
                it.isCompetencyLinkedToObservationNote
            }

        // The count is both the plural selector and the format argument, so 3 linked items give
        // the form for 3 with 3 filled in; a null context leaves the label null.
        val selectedLabel = fragment.context?.resources?.getQuantityString(
            R.plurals.item_count_competencies,
            selectedItems.size,
            selectedItems.size
        )

        fragment.binding.label = selectedLabel
        (fragment.requireActivity() as MenuHost).invalidateMenu()
    }
}
