package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class SmartCardCompletionCollector<T>(
    private val target: LXPDetailFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null or incomplete states are ignored.
        val state = value as DialogState?
        if (state != null && state.isCompleted) {
            target.detailViewModel.uiState.value.smartCard?.let { card ->
                val smartCardId = card.smartCardId
                // Progress is updated only when allowed, but the card is completed either way.
                if (target.canUpdateProgress()) {
                    target.progressViewModel.updateCompletion(smartCardId, true, state.fromUser)
                }
                target.detailViewModel.completeSmartCard(card, target.completionSource())
            }
            if (target.isAdded) {
                // The root view may not be created yet
                val rootView = try {
                    target.rootView
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // The snackbar is shown only when the view is attached to a window.
                if (rootView != null && rootView.isAttachedToWindow) {
                    showSnackbar(
                        target.rootView,
                        target.rootView,
                        target.getString(R.string.res_smart_card_completed),
                        12
                    )
                }
            }
        }
    }
}
