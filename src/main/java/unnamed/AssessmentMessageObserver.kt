/*
 * Reacts to every change of the observed Boolean by showing the same error badge through the
 * fragment's message utility, whether the value is true or false.
 */
package unnamed

import androidx.lifecycle.Observer

import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.AssessmentFragment

class AssessmentMessageObserver(val fragment: AssessmentFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.systemMessageUtil.showBadge(fragment.requireActivity(), R.string.customactivityoncrash_error_activity_error_occurred_explanation, R.string.error, false)
    }
}
