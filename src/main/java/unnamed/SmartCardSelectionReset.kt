/*
 * Turns the enabled flag off once the paging refresh is no longer loading. The flag stays as it is
 * while loading or when it is already false.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class SmartCardSelectionReset(
    private val state: LazyPagingItems<SmartCardModel>,
    private val enabled: MutableState<Boolean>,
) {
    suspend fun reset() {
        if (enabled.value) {
            if (state.loadState.refresh != LoadState.Loading) {
                enabled.value = false
            }
        }
    }
}
