/*
 * Feeds each list emitted by the view model's competencies flow to a CompetencyListBinder.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CompetencyFlowCollector(private val fragment: ObservationNoteListFilterBottomSheetFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        // collectLatest cancels a bind that is still running when a newer list arrives.
        fragment.viewModel.competencies.collectLatest(CompetencyListBinder(fragment)::bind)
    }
}
