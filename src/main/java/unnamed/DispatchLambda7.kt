/*
 * One function class serves two callbacks, chosen by kind. Kind 0 sends an action id to a journey
 * detail fragment's view model, and any other kind tests whether a training action's id is in an
 * id array.
 */
package unnamed

import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.TrainingAction

class DispatchLambda7(private val kind: Int, private val payload: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val actionId = value as Int
                val fragment = payload as LXPJourneyDetailFragment
                val context = fragment.requireContext()
                // The action is sent only when checkNetworkOrToast returns true; otherwise nothing
                // is dispatched.
                if (context.checkNetworkOrToast()) {
                    val loId = fragment.detailViewModel.detailState.value.loId
                    fragment.detailViewModel.onActionSelected(actionId, loId)
                }
                return Unit
            }
            else -> {
                val trainingAction = value as TrainingAction
                val ids = payload as IntArray
                // Returns true when the action id is in payload, so id 3 against [1, 3] gives
                // true.
                val result = ids.contains((trainingAction.actionId))
                return result
            }
        }
    }
}
