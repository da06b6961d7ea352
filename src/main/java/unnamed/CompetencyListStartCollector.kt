package unnamed

import timber.log.Timber

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.CompetencyListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Starts the three observers (UI state, submit validation map, observation)
 * that keep the competency list screen in sync with its view model while the
 * fragment is at least STARTED.
 */
class CompetencyListStartCollector(
    private val fragment: CompetencyListFragment
) {

    /**
     * Launches the observers each time the fragment lifecycle enters STARTED;
     * they are cancelled when it drops below STARTED.
     */
    suspend fun collect() {
        // Each collector suspends indefinitely, so each needs its own launch. Run in sequence,
        // only the first would ever start.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { collectToCompetencyListFlow() }
            launch { collectSubmitValidationDataInMemoryMap() }
            launch { collectObservationFlow() }
        }
    }

    /**
     * Hands [uiState.competencies] to the adapter and toggles the progress bar,
     * the refresh indicator and the empty/error placeholder based on the
     * competency list fetch status.
     */
    private suspend fun collectToCompetencyListFlow() {
        // collectLatest drops a stale state if a newer one arrives before this block finishes.
        fragment.checklistViewModel.uiStateList.collectLatest { uiState ->
            Timber.v("uiStateList collection")
            // Repopulate the adapter with the latest competencies.
            fragment.adapter.value.updateCompetencies(uiState.competencies)
            val competencyListFetchStatus = uiState.competencyListFetchStatus
            val competencyList = uiState.competencies

            val isLoading = competencyListFetchStatus is ApiLoadResult.Loading

            with(fragment.binding) {
                // Loading with nothing listed shows the full progress bar, while loading over
                // existing items shows the pull-to-refresh spinner, so only one appears. A null
                // list counts as empty.
                progressBar.visibility =
                    if (isLoading && competencyList.isNullOrEmpty()) View.VISIBLE else View.GONE
                swipeRefreshLayout.isRefreshing = isLoading && !competencyList.isNullOrEmpty()
                // The placeholder appears only after loading ends with no items, so it never
                // overlaps the progress bar.
                val isEmptyEventVisible =
                    isLoading.not() && competencyList.isNullOrEmpty()
                if (isEmptyEventVisible) {
                    // Any non-error status here, including a successful fetch, means the list is
                    // genuinely empty.
                    when (competencyListFetchStatus) {
                        is ApiLoadResult.ApiResultError -> {
                            // Pick the error placeholder that matches the underlying cause so the
                            // user understands whether they're offline or hit some other error.
                            if (competencyListFetchStatus.exception is FatalApiException) {
                                imageViewContainer.setImageResource(R.drawable.ic_offline_shadow)
                                textViewContainerHeader.text =
                                    fragment.getString(R.string.res_offline_title)
                                textViewContainerDescription.text =
                                    fragment.getString(R.string.res_offline_desc)
                            } else {
                                imageViewContainer.setImageResource(R.drawable.ic_error_traingle)
                                textViewContainerHeader.text =
                                    fragment.getString(R.string.login_something_went_wrong)
                                textViewContainerDescription.text =
                                    fragment.getString(R.string.data_error)
                            }
                        }

                        else -> {
                            imageViewContainer.setImageResource(R.drawable.ic_checklist)
                            textViewContainerHeader.text =
                                fragment.getString(R.string.empty_competency_title)
                            textViewContainerDescription.text =
                                fragment.getString(R.string.empty_competency_description)
                        }
                    }
                }
                // While hidden, the placeholder keeps whatever image and texts it last held.
                itemEmptyState.visibility =
                    if (isEmptyEventVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Re-evaluates the submit state whenever the in-memory validation map changes.
     */
    private suspend fun collectSubmitValidationDataInMemoryMap() {
        fragment.checklistViewModel.submitValidationDataInMemoryMap.collectLatest {
            Timber.v("OBSERVATION_TAG submitValidationDataInMemoryMap collection in competency list")
            // Runs on every map change, even one that leaves submit readiness unchanged.
            fragment.updateSubmitState()
        }
    }

    /**
     * Refreshes the submit state whenever an observation is emitted.
     */
    private suspend fun collectObservationFlow() {
        fragment.checklistViewModel.observationState.collectLatest { observationState ->
            if (observationState.observation != null) {
                fragment.updateSubmitState()
            }
        }
    }
}
