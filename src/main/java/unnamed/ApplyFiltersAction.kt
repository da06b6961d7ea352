/*
 * Takes a snapshot of the applied filters, starts applying them on the IO dispatcher in the view
 * model's scope, and then turns the loading flag on.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.filter.AppliedFilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Applies the current filters in the background and raises the loading flag.
class ApplyFiltersAction(private val viewModel: SearchViewModel, private val loadingState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        val appliedFilters = (((viewModel.appliedFiltersLazy.value as MutableStateFlow<AppliedFilterData>)).value)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
             viewModel.applyFilters(appliedFilters)
        }
        // Set as soon as the launch returns, so the flag is on while the filters may still be
        // applying.
        loadingState.value = true
    }
}
