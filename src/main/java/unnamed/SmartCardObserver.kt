/*
 * Starts a smart card detail fetch, then collects the stored smart card for a key made from the
 * user's portal, id and source. Each non-null emission is copied into the view model's smartCard
 * and its state.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes SmartCard data from storage and updates the ViewModel state.
 */
class SmartCardObserver(
    private val viewModel: SmartCardDetailViewModel,
    private val source: String,
    private val forceRefresh: Boolean
) {

    suspend fun observe() {
        val user = viewModel.user
        val smartCardKey = SmartCardModel.makeKey(user.portalString, user.id, source)
        viewModel.fetchSmartCardDetail(forceRefresh, source, null)
        val smartCardFlow =
            viewModel.detailViewRepository.observeSmartCardFromStorage(smartCardKey)
        // Null emissions are ignored. collectLatest suspends until the flow ends or the coroutine
        // is cancelled.
        smartCardFlow.collectLatest { smartCard ->
            if (smartCard != null) {
                viewModel.smartCard = smartCard
                val state = viewModel._smartCardState
                state.value = state.value.copy(smartCard = smartCard)
            }
        }
    }
}
