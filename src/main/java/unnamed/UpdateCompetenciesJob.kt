/*
 * Coroutine body that logs a verbose start message, then refreshes the competency list and the
 * pending approvals, in that order.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope

class UpdateCompetenciesJob(val viewModel: ObservationDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.v("OBSERVATION_TAG Start updateCompetencies fetch")
        viewModel.refreshCompetencyList(null)
        viewModel.refreshPendingApproval()
    }
}
