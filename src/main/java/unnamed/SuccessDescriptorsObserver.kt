/*
 * Stores the received success descriptors on the goal view model before calling
 * launchInBackground, then observes that call's result with the fragment's observer for the view's
 * lifecycle. Each call adds another observation.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

class SuccessDescriptorsObserver(val fragment: CreateUpdateGoalFragment) : (SuccessDescriptorsModel) -> Unit {
    override fun invoke(successDescriptorsModel: SuccessDescriptorsModel) {
        fragment.goalViewModel().successDescriptors = successDescriptorsModel;
        fragment.goalViewModel().launchInBackground().observe(fragment.viewLifecycleOwner, fragment.observer);
    }
}
