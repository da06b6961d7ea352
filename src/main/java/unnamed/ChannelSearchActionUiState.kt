/*
 * Defaults give an idle state: not loading, no filter options, filter hidden, no event.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterOption

data class ChannelSearchActionUiState(
    val showLoading: Boolean = false,
    val optionListArray: Map<String, List<FilterOption>> = emptyMap(),
    val showFilterUI: Boolean = false,
    val event: ConnectivityMode? = null
)
