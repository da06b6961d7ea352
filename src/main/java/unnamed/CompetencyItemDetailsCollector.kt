/*
 * While the fragment is at least STARTED, two coroutines run side by side, and repeatOnLifecycle
 * cancels them when it drops below that state and starts them again on return. The first merges
 * four loading signals and shows or hides the progress bar. The four signals are the view model's
 * isLoading, the observation not yet being stored, the overall sync status, and the selected
 * item's flow being in Loading. The second renders the item at index sectionLazy.value from the
 * theme view model's list, binding the item, its completed state and its memory. It also stores
 * that memory on the fragment.
 */
package unnamed

import timber.log.Timber

import androidx.core.view.isVisible
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle

object CompetencyItemDetailsCollector {
    suspend fun collect(fragment: CompetencyItemDetailsFragment) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // When competencyItemFlows has no flow for itemLazy.value, a constant false stands
                // in so that combine still gets a value from this source.
                val item = fragment.checklistViewModel
                    .competencyItemFlows[fragment.itemLazy.value]
                    ?.map { it is ApiLoadResult.Loading }
                    ?: flowOf(false)

                val refreshFlow = fragment.checklistViewModel
                    .getOverAllSyncStatusForCompetencyItemList
                // combine emits only after all four sources have emitted once, and any true shows
                // the bar; for example, a null observation alone gives true. stateIn starts at
                // false and skips repeats of the same value.
                combine(
                    fragment.checklistViewModel.isLoading,
                    // (loading till the observation is stored)
                    fragment.checklistViewModel.observationFlow.map { it == null },
                    refreshFlow,
                    item
                ) { loading, observation, refresh, itemLoading ->
                    return@combine loading || observation || refresh || itemLoading
                }
                    .stateIn(
                        this,
                        SharingStarted.Eagerly,
                        false
                    )
                    .collectLatest {
                        fragment.binding.inListOfLoadingWidgets.progressBar.isVisible = it
                        Timber.v("OBSERVATION_TAG show loading?? getOverAllSyncStatusForCompetencyItemList $it")
                    }
            }
            launch {
                (fragment.themeViewModel.value as CompetencyDetailsViewModel).competencyItems
                    .collectLatest { list ->
                        if (list.isNullOrEmpty()) return@collectLatest
                        // The list is known to be non-empty here, but sectionLazy.value must still
                        // be a valid index into it.
                        val competencyItem = list.elementAt(fragment.sectionLazy.value)
                        Timber.v(
                            "OBSERVATION_TAG VALIDATE rendering " +
                                "${fragment.sectionLazy.value} " +
                                competencyItem.description
                        )
                        fragment.checklistViewModel.let {
                            fragment.binding.bindItem(competencyItem)
                            // The item is shown as completed when the checklist is read-only or
                            // has no unsaved changes.
                            fragment.binding.bindCompleted(
                                it.isReadOnly || !it.isDirty
                            )
                            // Memories are looked up by competency id, then by the same section
                            // index. elementAtOrNull yields null when the list is too short, so
                            // bindMemory then gets null.
                            val competencyItemForId = it.competencyItemMemories
                                .value[competencyItem.competency.target.competencyId]
                            val competencyItemMemory = competencyItemForId
                                ?.elementAtOrNull(
                                    fragment.sectionLazy.value
                                )
                            fragment.binding.bindMemory(competencyItemMemory)

                            // The fragment's stored memory is replaced only by a non-null one;
                            // otherwise it keeps its previous value.
                            competencyItemMemory?.let { memory -> fragment.competencyItemMemory = memory }
                        }
                        // The rating scale, the method's info and the description's stubs (RatingScaleInflateListener,
                        // MethodScaleInfoInflateListener, CompetencyItemInflateListener) stay out: the page binds the
                        // ratings and the validation itself (CompetencyItemDetailsBinding).
                    }
            }
        }
    }
}
