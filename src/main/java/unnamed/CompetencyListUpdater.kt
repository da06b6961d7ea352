/*
 * Collects the fragment view model's competency list flow and hands each emission to a
 * SelectCompetencyListCollector. update suspends for as long as the collection runs.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment

class CompetencyListUpdater(private val fragment: SelectCompetencyListFragment) {
    suspend fun update() {
        fragment.viewModel.competencyListFlow.collect(SelectCompetencyListCollector(fragment))
    }
}
