package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * An observation's sign and approval history: the history stored in ObjectBox for [observationIdState], read
 * again from the LMS by ObservationHistoryLoader, whose fetch status is [state]. Written from its callers
 * (ObservationHistoryFragment, ObservationHistoryLoader, ObservationHistoryUiStateRenderer).
 */
class ObservationHistoryViewModel(
    val repository: IObservationChecklistRepository,
    val connectivity: NetworkUtilWrapper
) : ViewModel() {
    val observationIdState = MutableStateFlow(0L)
    val state = MutableStateFlow<ApiLoadResult<Int>>(ApiLoadResult.Success(0))

    val uiState = combine(
        observationIdState.flatMapLatest { repository.observeObservationHistoryList(it) },
        state
    ) { history, status -> ObservationHistoryUiState(history, status) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ObservationHistoryUiState(observationHistoryFetchStatus = ApiLoadResult.Loading))
}
