package unnamed

import com.zalnovik.learning.transcript.transcriptMetrics.NoDueFragment

class NoDueRefreshCoroutine(private val fragment: NoDueFragment) {

    suspend fun run() {
        // Refresh the no-due-date carousel and wait until it is done.
        val idRepository = fragment.viewModel.trainingIdListRepository
        val user = fragment.viewModel.user
        val recType = RecommendationType.NO_DUE_DATE
        idRepository.refreshCarouselsType(user, recType).await()

        // Notify observers of the main activity view model.
        val mainViewModel = fragment.mainActivityViewModel
        // Runs only after the await above, so observers of this trigger see the refreshed
        // no-due-date carousel data.
        mainViewModel.refreshTrigger.value = Unit

        // Hide the spinner.
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
