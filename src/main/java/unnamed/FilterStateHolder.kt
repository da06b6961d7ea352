package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.filter.AppliedFilterData
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The content filters of a screen's content search: the applied filters, the aggregations the last
 * search returned (the filter options), and whether the filter is loading.
 */
class FilterStateHolder(
    val user: User,
    val networkUtil: NetworkUtilWrapper,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    val viewModel: ViewModel
) {
    private val appliedFilters = MutableStateFlow(AppliedFilterData(emptyList()))
    val appliedFiltersFlow: StateFlow<AppliedFilterData> = appliedFilters.asStateFlow()

    val aggregationsFlow = MutableStateFlow<Aggregations?>(null)

    val loading = MutableStateFlow(false)

    /** The filter options of a content search (cleared when a new search starts). */
    val filterList = MutableStateFlow<List<FilterBean>?>(null)

    /** The content search's screen state: loading, the filter sheet shown, the offline event. */
    val uiState = MutableStateFlow(ChannelSearchActionUiState())

    /** Whether any filter is applied. */
    val isFiltered = MutableStateFlow(false)

    fun resetFilters() {
        appliedFilters.value = AppliedFilterData(emptyList())
        isFiltered.value = false
    }

    fun setLoading(value: Boolean) {
        loading.update { value }
    }

    /**
     * The applied type and language filters go into the search model; an absent filter clears its field.
     */
    fun applyFiltersToSearchModel(model: InternalContentSearchModel): InternalContentSearchModel {
        val applied = appliedFilters.value.appliedFilterList
        fun keys(filterKey: String) = applied.find { it.filterKey == filterKey }?.selectedFilter?.map { it.key }
        return model.copy(contentType = keys(FilterKeys.TYPE.value), languages = keys(FilterKeys.LANGUAGE.value))
    }
}
