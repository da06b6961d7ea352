/*
 * Suspending handler that replaces the view model's _cards value with each PagingData it receives,
 * discarding the previous value.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.update

class SmartCardsStateUpdater(private val _cardState: SmartCardViewModel) {

    suspend operator fun invoke(state: PagingData<SmartCardModel>) {
        val mutableViewState = _cardState._cards
        mutableViewState.update {
            state
        }
    }
}
