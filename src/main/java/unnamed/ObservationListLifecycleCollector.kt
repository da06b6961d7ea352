/*
 * Shows the observation lists of the observee named in the fragment's navigation arguments. Each
 * emitted list is submitted to the adapter, and the empty state view is shown only when that list
 * is empty.
 */
package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.observationChecklist.ObservationListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ObservationListLifecycleCollector (val fragment: ObservationListFragment) {

    suspend fun collect() {
        fragment.apply {
            // collect suspends here until the lifecycle is destroyed. Collection is cancelled
            // whenever the lifecycle drops below STARTED and restarts when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels handling of an older emission if a newer list arrives
                    // first.
                    viewModel
                        .observationChecklistRepository
                        .observeObservationListList(navArgs.observeePersonId)
                        .collectLatest { observationLists ->
                            Timber.v("observeePerson collection ")
                            adapter.submitList(observationLists)
                            binding.observationEmptyState.visibility = if (observationLists.isNotEmpty()) View.GONE else View.VISIBLE
                        }
                }
            }
        }
    }
}
