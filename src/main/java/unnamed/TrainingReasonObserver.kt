/*
 * Reacts to a newly chosen TrainingActionReason: the reason text is always shown, and for a
 * Withdraw action the action button state is also updated.
 */
package unnamed

import androidx.lifecycle.Observer

import timber.log.Timber

import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.models.common.TrainingActionReason

class TrainingReasonObserver(val fragment: TrainingActionsWithReasonsFragment) : Observer<TrainingActionReason> {
	override fun onChanged(reason: TrainingActionReason) {

		if (fragment.trainingActionsWithReasonsViewModel.trainingAction.actionId == ActionType.Withdraw.value) {
			// A reasonId of -1 passes false as the first argument, and a missing activity passes
			// false for network availability.
			fragment.setActionButtonEnabled(reason.reasonId != -1, fragment.activity?.let { it.isNetworkAvailable() } ?: false)
		}

		Timber.v("TrainingActionsWithReasonsFragment -> (onFilterChanged) called")
		Timber.v("TrainingActionsWithReasonsFragment -> (onFilterChanged) ACTIVE " + reason.reasonText)
		fragment.binding.reasonTextView.text = reason.reasonText
	}
}
