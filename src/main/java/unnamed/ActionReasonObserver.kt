/*
 * Enables or disables the fragment's action button each time an enrollment flag arrives. For
 * withdraw actions the button depends on the selected reason; for other actions it depends on the
 * guidance text being non-blank.
 */
package unnamed

import androidx.lifecycle.Observer

import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment

class ActionReasonObserver(
    private val fragment: TrainingActionsWithReasonsFragment
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        // A null value is ignored, so the button keeps its current state.
        value?.let { isSessionEnrolled ->
            if (fragment.trainingActionsWithReasonsViewModel.trainingAction.actionId == ActionType.Withdraw.value) {
                // No reason at all enables the button; only a reason whose id is -1 disables it.
                val enable = fragment.trainingActionsWithReasonsViewModel.actionReasonLiveData.value?.let {
                    it.reasonId != -1
                } ?: true
                fragment.setActionButtonEnabled(enable, isSessionEnrolled)
            } else {
                val enable = !fragment.trainingActionsWithReasonsViewModel.guidanceLiveData.value.isNullOrBlank()
                fragment.setActionButtonEnabled(enable, isSessionEnrolled)
            }
        }
    }
}
