/*
 * Handles a pull-to-refresh on the event detail screen by flagging the state as loading and
 * refreshing, deriving the training key, and reloading the smart card's language when a card is
 * present. It then launches ViewModelRefreshLauncher with that key in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import kotlinx.coroutines.launch

class SwipeRefreshHandler(
    private val fragment: UnifiedEventDetailFragment,
    private val key: String
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.updateState(fragment.viewModel.state.value.copy(isLoading = true, isRefreshing = true))
        val trainingV2Key: String = fragment.viewModel.makeTrainingKey(key)
        val smartCard = fragment.record.smartCardFlow.value.smartCard
        if (smartCard != null) {
            val lang = smartCard.language
            fragment.detailModel.resetLanguage()
            // A card with no language requests an empty code.
            fragment.record.loadLanguage(
                fragment.navArgs.value.eventId,
                lang?.code ?: ""
            )
        }
        fragment.viewModel.viewModelScope.launch(block = ViewModelRefreshLauncher(
            fragment.viewModel,
            trainingV2Key
        ))
    }
}
