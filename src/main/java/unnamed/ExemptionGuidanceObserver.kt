/*
 * Enables the fragment's action button for exemption requests only while the reason text is
 * non-blank and the network is available.
 */
package unnamed

import androidx.lifecycle.Observer

import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment

class ExemptionGuidanceObserver(val fragment: TrainingActionsWithReasonsFragment) : Observer<String?> {

    override fun onChanged(value: String?) {
        val reasonText = value as String?
        with(fragment) {
            if (trainingActionsWithReasonsViewModel.trainingAction.actionId == ActionType
                    .RequestExemption.value) {
                // A null value throws at !!, and other action types leave the button untouched.
                setActionButtonEnabled(reasonText!!.isNotBlank(),
                    activity?.isNetworkAvailable() ?: false)
            }
        }
    }
}
