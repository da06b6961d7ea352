/*
 * Takes the competency lists the view model emits and, only once, shows the competencies linked to
 * the current note. On that first pass it marks each one as linked, submits them to the adapter
 * and stores them in the view model.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment
import kotlinx.coroutines.flow.FlowCollector

internal class CompetencyCollector(
    private val fragment: ObservationNoteDetailFragment
) : FlowCollector<List<Competency>?> {
    override suspend fun emit(value: List<Competency>?) {
        // Null or empty emissions do nothing, so they never set isInitialized.
        if (!value.isNullOrEmpty()) {
            val filteredCompetencies = mutableListOf<Competency>()
            value.forEach { competency ->
                if (fragment.noteArgs.noteDetail.linkedCompetencies.contains(competency.competencyId)) {
                    filteredCompetencies.add(competency)
                }
            }

            // Later emissions are ignored once the fragment is initialized or the view model
            // already holds competencies.
            if (fragment.viewModel.competencies.isNullOrEmpty() && !fragment.isInitialized) {
                fragment.isInitialized = true
                filteredCompetencies.forEach { it.isCompetencyLinkedToObservationNote = true }
                fragment.adapter.submitList(filteredCompetencies)
                fragment.viewModel.competencies = filteredCompetencies
            }
        }
    }
}
