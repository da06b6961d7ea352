/*
 * Refreshes the view model's has-selected-option state on every emission of the filter's applied
 * flow, ignoring the emitted value.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import kotlinx.coroutines.flow.collectLatest

class AppliedObserver(
    private val filterBean: FilterBean,
    private val searchViewModel: SearchViewModel
) {
    suspend fun observe() {
        filterBean.isApplied.collectLatest {
            searchViewModel.updateHasSelectedOption()
        }
    }
}
