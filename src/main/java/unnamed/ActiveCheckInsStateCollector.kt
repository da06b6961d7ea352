/*
 * Applies each check-ins UI state to the fragment's views. An empty state shows the placeholder, a
 * loading state shows the progress bar, and a success state shows the list and hands its items to
 * the fragment's adapter. The binding is read on every emission, so collection must only run while
 * that binding is set.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.flow.FlowCollector

class ActiveCheckInsStateCollector(
    val fragment: ParticipantCheckInsFragment
) : FlowCollector<CheckInsUiState> {
    override suspend fun emit(it: CheckInsUiState) {
            // The !! throws a NullPointerException if the fragment's binding is null when a state
            // arrives.
            with(fragment.binding!!) {
                when (it) {
                    is CheckInsUiState.EmptyState -> {
                        progressBarContainer.hide()
                        activeCheckIns.hide()
                        emptyCheckInsState.show()
                        Timber.v("ActiveCheckInsFragment::Empty")
                    }
                    // Loading only shows the progress bar, so the list and the empty view keep
                    // whatever visibility the previous state gave them.
                    CheckInsUiState.LoadingState -> {
                        progressBarContainer.show()
                        Timber.v("ActiveCheckInsFragment::Loading")
                    }
                    is CheckInsUiState.SuccessState -> {
                        progressBarContainer.hide()
                        activeCheckIns.show()
                        emptyCheckInsState.hide()

                        Timber.v("ActiveCheckInsFragment::SUCCESS")
                        fragment.adapter.value
                            .submitList(it.activeCheckins)
                    }
                }
            }
    }
}
