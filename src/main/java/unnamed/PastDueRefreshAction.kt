package unnamed

import com.zalnovik.learning.transcript.transcriptMetrics.PastDueFragment

class PastDueRefreshAction(
    private val fragment: PastDueFragment
) {
    suspend fun refresh() {
        val value = fragment.viewModelLazy.value as TrainingListViewModel
        val type = RecommendationType.PAST_DUE_DATE
        // Awaits the past-due list's refresh, so the trigger fires and the spinner stops only after it
        // finishes.
        value.trainingIdListRepository.refreshCarouselsType(value.user, type).await()
        val d = fragment.mainActivityViewModel
        d.refreshTrigger.value = Unit
        val swipeRefresh = fragment.binding.swipeRefreshLayout
        swipeRefresh.isRefreshing = false
    }
}
