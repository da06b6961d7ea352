/*
 * Watches every filter in the view model's latest filter list and recomputes its
 * has-selected-option state whenever a filter's selected option or applied state emits.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FilterCollectionJob(
    private val scope: CoroutineScope,
    private val viewModel: SearchFilterViewModel
) {

    suspend fun run() {
        // collectLatest cancels this coroutineScope, and every watcher launched in it, when a new
        // list arrives, so only the current filters are watched; a null list launches none.
        viewModel.filterList().collectLatest { filterModels -> coroutineScope {
            filterModels?.forEach { filterModel ->
                launch {
                    filterModel.selectedOption.collectLatest {
                        viewModel.updateHasSelectedOption()
                    }
                }
                launch {
                    filterModel.isApplied.collectLatest {
                        viewModel.updateHasSelectedOption()
                    }
                }
            }
        } }
    }
}
