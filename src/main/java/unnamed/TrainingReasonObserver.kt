package unnamed

import timber.log.Timber

import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.models.common.TrainingActionReason

class TrainingReasonObserver(val fragment: TrainingActionsWithReasonsFragment) : ValueObserver<Any?> {
	override fun onChanged(reason: Any?) {
		reason as TrainingActionReason

		// Only the withdraw action gates the button: it stays disabled while reasonId is -1 or no
		// network is available, and a detached fragment counts as offline.
		if (fragment.viewModel.trainingAction.actionId == ActionType.Withdraw.value) {
			fragment.setActionButtonEnabled(reason.reasonId != -1, fragment.activity?.let { it.isNetworkAvailable() } ?: false)
		}

		Timber.v("TrainingActionsWithReasonsFragment -> (onFilterChanged) called")
		Timber.v(TextConcat.concat("TrainingActionsWithReasonsFragment -> (onFilterChanged) ACTIVE ", reason.reasonText))
		fragment.binding.reasonTextView.text = reason.reasonText
	}
}
