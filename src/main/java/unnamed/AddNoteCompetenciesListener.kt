package unnamed

import android.os.Bundle
import androidx.core.view.isVisible
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

/**
 * Add note's answer from the competency pickers ("key_selected_competency_ids"): the picked competencies travel in
 * the shared view model; the note shows them (manage) or, with none, offers to attach some. The add-note form of the
 * first commit's CompetencySelectionListener (that name is the notes filter's selection listener), written from its
 * caller (AddObservationNoteFragment) and the pickers' result (ManageCompetencyNoteFragment).
 */
class AddNoteCompetenciesListener(private val fragment: AddObservationNoteFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val competencies = fragment.viewModel.competencies
        val binding = fragment.binding
        binding.manageCompetencyLayout.isVisible = !competencies.isNullOrEmpty()
        binding.attachCompetencyLayout.isVisible = competencies.isNullOrEmpty()
        fragment.competencyAdapter.submitList(competencies.orEmpty())
    }
}
