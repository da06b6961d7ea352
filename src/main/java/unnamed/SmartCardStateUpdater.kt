/*
 * Republishes the smart cards paging data with each item mapped by SmartCardMatcher, so the card
 * with the given id takes on the new completion state.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope
import androidx.paging.map

class SmartCardStateUpdater(
    private val viewModel: ContentViewModel,
    private val smartCard: SmartCardModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableSmartCards.value = viewModel.smartCards.value.map(
            SmartCardMatcher(smartCard)
        )
    }
}
