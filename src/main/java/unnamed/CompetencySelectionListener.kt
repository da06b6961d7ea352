/*
 * Passes a competency picked from an option list to the filter sheet's view model, then closes the
 * sheet so the choice takes effect.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment

class CompetencySelectionListener(
    private val fragment: ObservationNoteListFilterBottomSheetFragment,
) : OptionSelectionListener<Competency> {
    override fun onOptionSelected(data: Competency) {
        fragment.viewModel.selectedCompetency.value = data
        fragment.dismiss()
    }
}
