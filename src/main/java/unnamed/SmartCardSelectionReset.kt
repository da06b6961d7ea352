package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.paging.LoadState

class SmartCardSelectionReset(
    private val state: PagingItemsState<SmartCardModel>,
    private val enabled: MutableState3<Boolean>,
) {
    /**
     * The flag is cleared only when the paged refresh is not loading; during a refresh it stays
     * set.
     */
    suspend fun reset() {
        if (enabled.value) {
            if (state.loadStates().refresh != LoadState.Loading) {
                enabled.value = false
            }
        }
    }
}
