/*
 * Suspends while it collects the fragment's competencyListFlow, passing each value to a fresh
 * CompetencyListCollector. It returns when the flow completes or the surrounding coroutine is
 * cancelled.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment
import kotlinx.coroutines.CoroutineScope

class ObserveCompetenciesCoroutine(private val fragment: ManageCompetencyNoteFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        fragment.viewModel.competencyListFlow.collect(CompetencyListCollector(fragment))
    }
}
