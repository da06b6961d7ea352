/*
 * Handles a competency checkbox toggle by updating the matching item's link flag in the adapter's
 * current list. It then recounts the linked items, shows that count as a plural label and asks the
 * host activity to redraw its menu. The position argument is unused.
 */
package unnamed

import androidx.core.view.MenuHost
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment

class CompetencyToggleHandler(val fragment: ManageCompetencyNoteFragment) : (Competency, Boolean, Int) -> Unit {

	override fun invoke(competency: Competency, isChecked: Boolean, position: Int) {
		// Mutates only the first item with the same competencyId, in place, and does nothing when
		// none matches.
		fragment.adapter.currentList.firstOrNull { it.competencyId == competency.competencyId }
			?.isCompetencyLinkedToObservationNote = isChecked
		val selectedCount = fragment.adapter.currentList.filter {
			it.isCompetencyLinkedToObservationNote
		}.size
		// Sets the label to null when the fragment has no context.
		fragment.binding.label = (
			fragment.context?.resources?.getQuantityString(
				R.plurals.item_count_competencies,
				selectedCount,
				selectedCount
			)
		)
		(fragment.requireActivity() as MenuHost).invalidateMenu()
	}
}
