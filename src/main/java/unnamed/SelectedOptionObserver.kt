/*
 * Refreshes the view model's has-selected-option state whenever the filter's selected option flow
 * emits, ignoring the value.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import kotlinx.coroutines.flow.collectLatest

class SelectedOptionObserver(
    private val filterBean: FilterBean,
    private val searchViewModel: SearchViewModel
) {
    suspend fun observe() {
        filterBean.selectedOption.collectLatest {
            searchViewModel.updateHasSelectedOption()
        }
    }
}
