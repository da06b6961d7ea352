package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

import kotlinx.coroutines.CoroutineScope

class SmartCardVisibilityUpdater(
    private val smartCards: LazyListState<SmartCardModel>,
    private val isVisible: MutableState3<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless the cards are visible. An empty list is reloaded, while a
        // non-empty one is refreshed.
        if (isVisible.value == true) {
            if (smartCards.itemCount() == 0) {
                smartCards.reload()
            } else {
                smartCards.refresh()
            }
        }
    }
}
