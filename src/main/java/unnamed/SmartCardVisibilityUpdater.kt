package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope

class SmartCardVisibilityUpdater(
    private val smartCards: LazyPagingItems<SmartCardModel>,
    private val isVisible: State<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless the cards are visible. An empty list is reloaded, while a
        // non-empty one retries its failed loads.
        if (isVisible.value == true) {
            if (smartCards.itemCount == 0) {
                smartCards.refresh()
            } else {
                smartCards.retry()
            }
        }
    }
}
