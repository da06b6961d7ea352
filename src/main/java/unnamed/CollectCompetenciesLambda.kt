/*
 * Collects the view model's competency list flow into a CompetencyCollector for this fragment,
 * suspending while the flow runs.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment

internal suspend fun ObservationNoteDetailFragment.collectCompetencies() {
    viewModel.competencyListFlow.collect(CompetencyCollector(this))
}
