/*
 * Runs when a learning object is marked complete. It first launches the completion message in the
 * given scope. Then, only for fragments opened from multi-navigation, it asks the smart card view
 * model to mark the current smart card complete. The launch does not block, so that request is
 * made without waiting for the message.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmartCardMarkCompleteAction(
    private val detailsPresenter: UnifiedLoDetailPresenter,
    private val fragment: UnifiedLoDetailFragment,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { detailsPresenter.showCompletedMessage(fragment) }
        when {
            fragment.isFromMultiNav -> {
                with(fragment.detailViewModel.smartCardState.value.smartCard) {
                    // A null smart card, or one that is not completed, sends nothing.
                    if (this?.isCompleted() == true) {
                        val markCompleteRequestModel = MarkCompleteApiModel.getCompletedMarkCompleteApiModel(
                            state,
                            completedPercentage
                        )
                        val cardId = smartCardId
                        if (fragment.isFromMultiNav) {
                            fragment.smartCardViewModel.markCardCompleted(
                                cardId,
                                true,
                                markCompleteRequestModel
                            )
                        }
                    }
                }
            }
        }
    }
}
