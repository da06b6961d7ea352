/*
 * While the flag is true, reloads the smart-card pages: a full refresh when no items are loaded,
 * otherwise a retry of failed loads.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardPagingReloader(
    private val cardState: LazyPagingItems<SmartCardModel>,
    private val enabledFlow: MutableState<Boolean>
) {
    fun update() {
        if (enabledFlow.value == true) {
            if (cardState.itemCount == 0) cardState.refresh() else cardState.retry()
        }
    }
}
