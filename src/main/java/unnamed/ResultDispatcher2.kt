/*
 * Gives one callback object two uses, chosen by kind. For kind 0, the loading, error and success
 * states of a goal save drive the CreateUpdateGoalFragment's loading flag, dialog, messages,
 * analytics and navigation.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

/**
 * kind 0 handles a Resource for a CreateUpdateGoalFragment target and returns Unit. Any other
 * kind maps an index to an item key from a ChannelItemSource. A target or argument of the wrong
 * type throws on the cast.
 */
class ResultDispatcher2(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val resource = p1 as Resource<*>
                when (resource.status) {
                    // postValue is used for the flag, so this branch may run off the main thread,
                    // while the dialog is shown directly.
                    ResultStatus.LOADING -> {
                        (target as CreateUpdateGoalFragment).let {
                            it.viewModel.showLoading.postValue(true)
                            it.binding!!.dialogHandler.showLoadingDialog()
                        }
                    }
                    ResultStatus.ERROR -> {
                        (target as CreateUpdateGoalFragment).let {
                            it.viewModel.showLoading.postValue(false)
                            it.binding!!.dialogHandler.hideLoadingDialog()
                            // Falls back to the unknown_error string when the resource carries no
                            // message.
                            MessageUtils.showMessage(0, it, resource.message ?: it.getString(R.string.unknown_error))
                        }
                    }
                    ResultStatus.SUCCESS -> {
                        (target as CreateUpdateGoalFragment).let {
                            // A goalId of "0" is handled as a newly created goal and any other id
                            // as an update. Only the analytics event type and the message differ;
                            // both events carry GOAL_TYPE "My Goals".
                            if (it.createUpdateGoalViewModel.goalId == "0") {
                                it.createUpdateGoalViewModel.appAnalytics.logOnlineAmplitudeEvent(AppAnalytics.AmplitudeEventType.CREATE_GOAL, AmplitudeEventTracker().apply { putStringProperty(AmplitudeEventTracker.AmplitudeProperty.GOAL_TYPE, "My Goals") })
                                MessageUtils.showMessage(0, it, it.getString(R.string.goal_created_successfully))
                            } else {
                                it.createUpdateGoalViewModel.appAnalytics.logOnlineAmplitudeEvent(AppAnalytics.AmplitudeEventType.UPDATE_GOAL, AmplitudeEventTracker().apply { putStringProperty(AmplitudeEventTracker.AmplitudeProperty.GOAL_TYPE, "My Goals") })
                                MessageUtils.showMessage(0, it, it.getString(R.string.goal_updated_successfully))
                            }
                            it.viewModel.showLoading.postValue(false)
                            it.binding!!.dialogHandler.hideLoadingDialog()
                            // An empty bundle: a listener on this key learns only that goal
                            // details should be refreshed.
                            val result = Bundle()
                            // The result is set before the back stack is popped, so the parent
                            // fragment manager has it queued when the previous screen resumes.
                            it.parentFragmentManager.setFragmentResult("SHOULD_REFRESH_GOAL_DETAILS", result)
                            NavigationHelper.findNavController(it).popBackStack()
                        }
                    }
                }
                // Kind 0 returns Unit to fit the (Any?) -> Any? signature.
                Unit
            }
            else -> {
                // Yields the item's key, or the index itself when the item or its key is null. For
                // example, a null getItem(3) returns 3.
                val index = p1 as Int
                ((target as ChannelItemSource).getItem(index) as ChannelItemUiModel?)?.key ?: index
            }
        }
    }
}
