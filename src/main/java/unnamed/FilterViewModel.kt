/*
 * Holds shared filter-screen state as flows, while subclasses supply loading, refreshing, the
 * filter list and how a filter is applied. Loading is switched through setLoading. The selection
 * flag is not kept in sync on its own; it is recomputed from the current filter list only when
 * updateHasSelectedOption is called. The filter that the date dialog targets is stored in filter.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.filter.DateSelectionData
import com.zalnovik.learning.models.filter.FilterBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class FilterViewModel(val user: User, val networkConnectivityLiveData: NetworkConnectivityLiveData) :
    ViewModel() {
    val loading = MutableStateFlow(false)
    /**
     * Read-only view for observers, while writes go through setLoading.
     */
    val loadingState = loading.asStateFlow()

    val visible = MutableStateFlow(false)

    val dateSelection = MutableStateFlow<DateSelectionData?>(null)

     val filter = MutableStateFlow<FilterBean?>(null)

    val hasSelectedOption = MutableStateFlow(false)
    val hasSelectedOptionState = hasSelectedOption.asStateFlow()

    abstract fun load()

    abstract fun refresh()

    abstract fun filterList(): MutableStateFlow<List<FilterBean>?>

    fun setLoading(value: Boolean) {
        loading.update { value }
    }


    /**
     * Call this after any change to a filter's selected options, or the flag goes stale.
     */
    fun updateHasSelectedOption() {
        // True when any filter has a selected option other than its default
        hasSelectedOption.update {
            // A null list or a null selection counts as nothing chosen. For example, three filters
            // whose only non-default option sits in the second give true.
            filterList().value?.any { filter ->
                filter.selectedOption.value?.any { option -> !option.isDefaultOption } ?: false
            } ?: false
        }
    }

    abstract fun applyFilter(filter:FilterBean)

    /** The filter whose date the date dialog picks. */
    fun updateDateSelectedOptionList(filter: FilterBean) {
        // Replaces any earlier target.
        this.filter.value = filter
    }
}
