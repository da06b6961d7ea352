package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class SmartCardCompletionCollector<T>(
    private val target: LXPDetailFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null or incomplete states are ignored: a completed card is the success dialog with the
        // server's answer (MarkCompleteAction).
        val state = value as DialogState?
        if (state != null && state.showDialog && state.response != null) {
            target.viewModel.detailStateFlow.value.smartCard?.let { card ->
                val smartCardId = card.smartCardId
                // The card pager's progress is updated only for its pages, but the card is
                // completed either way.
                if (target.isFeatureEnabled) {
                    target.detailViewModel.markCardCompleted(smartCardId, true, state.response)
                }
                target.viewModel.trackCompleteSmartCard(card, target.navigationSource)
            }
            if (target.isAdded) {
                // The root view may not be created yet
                val rootView = try {
                    target.composeView
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // The snackbar is shown only when the view is attached to a window.
                if (rootView != null && rootView.isAttachedToWindow) {
                    showSnackbar(
                        rootView,
                        rootView,
                        target.getString(R.string.res_smart_card_completed)
                    )
                }
            }
        }
    }
}
