/*
 * Clears resetFlag when SmartCardContent reports it expanded and the card list is not in its
 * loading state, and otherwise leaves it unchanged.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope

class SmartCardSuspendAction(val cardState: CardListState<SmartCardModel>, val resetFlag: ValueHolder<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (SmartCardContent.isExpanded(resetFlag) && cardState.currentState().status != CardLoadState.defaults.loading) {
            resetFlag.value = false
        }
    }
}
