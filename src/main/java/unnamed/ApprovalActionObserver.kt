package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.approvals.actions.ApprovalActionFragment

// Enables the submit button and sets its click listener from the observed value
class ApprovalActionObserver(val fragment: ApprovalActionFragment) : Observer<Boolean> {
    /**
     * binding is force-unwrapped, so this must only be observed while the fragment's binding is
     * non-null, or it throws.
     */
    override fun onChanged(isEnabled: Boolean) {
        fragment.binding!!.submitButton.isEnabled = isEnabled
        if (isEnabled) {
            fragment.binding!!.submitButton.setOnClickListener(SubmitClickListener(fragment)) // Use custom listener class
        } else {
            fragment.binding!!.submitButton.setOnClickListener(EmptyClickListener()) // Use custom empty listener class
        }
    }
}
