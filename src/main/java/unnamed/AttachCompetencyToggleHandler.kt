/*
 * Handles a competency checkbox toggle. It marks the matching list item as linked or unlinked,
 * recounts the linked items to refresh the plural label and the activity menu, and enables the
 * button only while at least one item is linked.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment

/**
 * Checkbox state change handler for competency selection.
 */
class AttachCompetencyToggleHandler(
    private val fragment: AttachCompetencyFragment
) : (Competency, Boolean, Int) -> Unit {
    override fun invoke(competency: Competency, isChecked: Boolean, position: Int) {
        // Items are matched by competencyId. If none matches, nothing is changed, but the recount
        // and UI refresh still run.
        fragment.adapter.currentList.find { it.competencyId == competency.competencyId }
            ?.isCompetencyLinkedToObservationNote = isChecked

        val checkedCount = fragment.adapter.currentList.count { it.isCompetencyLinkedToObservationNote }
        // If the fragment has no context, the label is set to null.
        fragment.binding.label = fragment.context?.resources?.getQuantityString(
            R.plurals.item_count_competencies,
            checkedCount,
            checkedCount
        )
        fragment.requireActivity().invalidateMenu()
    
        fragment.binding.button.isEnabled = checkedCount > 0
    }
}
