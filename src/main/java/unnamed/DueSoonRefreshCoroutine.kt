/*
 * Refreshes the due-soon carousel for the view model's user, then fires the shared refresh trigger
 * and stops the swipe-refresh spinner.
 */
package unnamed

import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment

class DueSoonRefreshCoroutine(val fragment: DueSoonFragment) {
    suspend operator fun invoke() {
        val value = this.fragment.viewModelLazy.value as TrainingListViewModel
        val type = RecommendationType.DUE_SOON
        val deferred = value.trainingIdListRepository.refreshCarouselsType(
            value.user,
            type
        )

        // Awaiting first makes both follow-up steps run only after the refresh has finished.
        deferred.await()
        this.fragment.mainActivityViewModel.refreshTrigger.value = Unit
        this.fragment.binding.swipeRefreshLayout.setRefreshing(false)
    }
}
