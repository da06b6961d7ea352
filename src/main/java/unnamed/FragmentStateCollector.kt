/*
 * Keeps a competency details fragment's pager and progress bar in step with its two view models
 * while the fragment is at least STARTED, using four concurrent collectors. One makes the
 * checklist view model select the competency whose API id matches the navigation argument. Another
 * shows or hides the progress bar from that id's item flow. A third caches the items as memory
 * objects, rebuilds the pager with one item-details fragment per item, restores the position and
 * replaces the page-change callback, while the fourth moves the pager to the UI state's page.
 */
package unnamed

import timber.log.Timber

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class FragmentStateCollector(
    private val fragment: CompetencyDetailsFragment
) {

    /**
     * Remembers the callback registered on the pager so that the next rebuild can remove it first;
     * otherwise each competency emission would add another listener.
     */
    private var registeredPageCallback: PageChangeListener? = null

    /**
     * with(fragment) makes the fragment's view models, navArgs, binding and adapter the receiver.
     * repeatOnLifecycle cancels the child coroutines below STARTED and relaunches them when
     * STARTED is reached again.
     */
    suspend fun collect() = with(fragment) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Selects the competency that is passed in the args

            launch {
                dateRequestViewModel.competencyListFlow.collectLatest { competencyList ->
                    Timber.v("OBSERVATION_TAG competenciesList collection in comp detail")
                    // Finding Competency object with is passed in the args
                    val compatibleCompetency = competencyList?.find { competency ->
                        competency.competencyId == navArgs.competencyApiId
                    }
                    // The local id of the match, not the API id used to find it; a null list or no
                    // match leaves this null, so nothing is selected.
                    val compId = compatibleCompetency?.id

                    // Compared as Long: with compId 7 and selected 7 nothing happens, so repeated
                    // list emissions do not reselect; a null selection always triggers selection.
                    val selectedId = checklistViewModel.selectedCompetencyId.value?.toLong()

                    // Checking if the selected id is not equal to the passed competency Id
                    if (compId != null && selectedId != compId) {
                        checklistViewModel.selectCompetency(compId)
                    }
                }
            }

            // Loading Task
            launch {
                // When the map has no flow for this API id, this coroutine ends without collecting
                // and the progress bar keeps its current visibility.
                val loadingFlow = dateRequestViewModel.competencyItemFlows[navArgs.competencyApiId]
                loadingFlow?.collectLatest { result ->
                    val isLoading = result is ApiLoadResult.Loading
                    // Every result other than Loading hides the bar.
                    binding.competencyDetailsProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                    Timber.v("OBSERVATION_TAG show loading?? competencyItemListFlowMap $isLoading")
                }
            }

            // competency collection
            launch {
                checklistViewModel.competencyFlow.collectLatest { competency ->
                    Timber.v("OBSERVATION_TAG competency collection")
                    // A null competency or one with no items leaves the existing adapter and pager
                    // untouched.
                    if (competency != null) {
                        if (competency.competencyItems.isNotEmpty()) {
                            // The mapped competency items are cached per competency api id
                            // (the view model holds them as competencyItemMemories, which the item pages and the submit read)
                            val itemMap = dateRequestViewModel.competencyItemMemories.value
                            // The mapping runs only when no entry exists for this API id; later
                            // emissions reuse the stored list.
                            val itemList = itemMap.getOrPut(
                                navArgs.competencyApiId
                            ) {
                                competency.competencyItems.map { item ->
                                    item.toMemory(
                                        ratingOption = item.competency.target.observation.target.ratingOption,
                                        ratingDisplayType = item.competency.target.observation.target.ratingDisplayType,
                                        dateFormat = dateRequestViewModel.userDateFormat,
                                        defaultValidationMethodId = item.defaultValidationMethodId
                                    )
                                }
                            }

                            // Reading the lateinit adapter only succeeds once it has been set
                            if (runCatching { adapter }.isSuccess) {
                                // The adapter below is replaced either way.
                                Timber.v("OBSERVATION_TAG Adapter is already isInitialized")
                            }

                            // For every competency item a fragment is created so that competency item detail fragment and its views is maintained
                            Timber.v("OBSERVATION_TAG Adapter initializing---------")
                            // Page n carries COMPETENCY_INDEX n, the item's position in
                            // competencyItems, which is also its position in a freshly mapped
                            // memory list.
                            val fragmentList: List<FragmentItems> = buildList {
                                competency.competencyItems.forEachIndexed { index, item ->
                                    val bundle = Bundle()
                                    bundle.putInt(
                                        "COMPETENCY_INDEX",
                                        index
                                    )
                                    bundle.putInt(
                                        "competencyApiId",
                                        navArgs.competencyApiId
                                    )
                                    add(
                                        FragmentItems(
                                            CompetencyItemDetailsFragment().apply {
                                                arguments = bundle
                                            },
                                            ""
                                        )
                                    )
                                }
                            }

                            // Adapter for the view pager which hold the  fragment of the list
                            Timber.v(
                                ListSizeFormatter.format(
                                    fragmentList.size,
                                    "OBSERVATION_TAG Adapter initializing--------- with "
                                )
                            )

                            // A new adapter is built on every non-empty emission; the child
                            // fragment manager makes the item fragments children of this fragment.
                            adapter = TabPagerAdapter(
                                childFragmentManager,
                                lifecycle,
                                fragmentList
                            )

                            binding.pager.apply {
                                // Qualified with fragment because inside apply a bare adapter
                                // names the pager's own property.
                                adapter = fragment.adapter
                                // Restores the saved position, skipping the assignment when the
                                // pager is already there.
                                if (currentItem != checklistViewModel.currentPosition.value.toInt()) {
                                    currentItem = checklistViewModel.currentPosition.value.toInt()
                                }
                            }

                            // The old callback is removed before the new one is registered, so at
                            // most one is attached at a time.
                            this@FragmentStateCollector.registeredPageCallback?.let {
                                binding.pager.unregisterOnPageChangeCallback(it)
                            }
                            this@FragmentStateCollector.registeredPageCallback =
                                PageChangeListener(fragment).also { binding.pager.registerOnPageChangeCallback(it) }
                        }
                    }
                }
            }

            launch {
                // setCurrentItem is only called when the page differs, so an emission that matches
                // the pager's position does nothing.
                checklistViewModel.uiState.collectLatest { page ->
                    if (binding.pager.currentItem != page.currentPage) {
                        binding.pager.setCurrentItem(page.currentPage)
                    }
                }
            }
        }
    }
}
