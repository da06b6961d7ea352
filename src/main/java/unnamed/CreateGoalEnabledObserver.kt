package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

/**
 * Enables or disables the goal form's submit view according to the observed flag.
 * @param fragment The fragment whose view is toggled
 */
class CreateGoalEnabledObserver(@JvmField val fragment: CreateUpdateGoalFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // The !! throws if the flag changes while binding is null.
        fragment.binding!!.submitButton.isEnabled = it
    }
}
