package unnamed

import kotlinx.coroutines.CoroutineScope

class UpdateCompetenciesJob(val viewModel: ObservationDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Refreshes the competency list first, then the pending-approval state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.forest.verbose("OBSERVATION_TAG Start updateCompetencies fetch")
        viewModel.refreshCompetencyList(null)
        viewModel.refreshPendingApproval()
    }
}
