/*
 * Refreshes dashboard data through the repository while refreshTrigger is held true. The
 * conversation update runs first, then five other updates run concurrently, and a storage flag is
 * set only after all of them succeed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.refreshAll(viewModel: CheckInsDashboardViewModel) {
    try {
        viewModel.refreshTrigger.value = true
        // Awaited at once, so the later updates start only after this one finishes.
        async { viewModel.repository.insertUpdateConversation() }.await()
        val followUps = async { viewModel.repository.insertUpdateFollowUps() }
        val previousParticipants = async { viewModel.repository.insertUpdatePreviousParticipants() }
        val teamMember = async { viewModel.repository.insertUpdateTeamMember() }
        val jobs = listOf(
            previousParticipants,
            teamMember,
            followUps,
            async { viewModel.repository.upsertTemplates() },
            async { viewModel.repository.upsertTimezones() })

        // Throws as soon as any job fails, which skips the storage write below.
        jobs.awaitAll()
        viewModel.storage.putBoolean(viewModel.checkInsCountLazy.value, true)
        viewModel.refreshTrigger.value = false
    } catch (exception: Throwable) {
        // Cleared on any failure, including cancellation, so the trigger is not left set before
        // the exception is rethrown.
        viewModel.refreshTrigger.value = false
        throw exception
    }
}
