/*
 * History screen state where the list is null until loaded and the fetch status starts as Success
 * holding 0.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails

data class ObservationHistoryUiState(
    val observationHistoryList: List<ObservationHistoryItemDetails>? = null,
    val observationHistoryFetchStatus: ApiLoadResult<Int> = ApiLoadResult.Success(0)
)
