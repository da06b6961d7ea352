/*
 * Copies each emitted boolean to the step-three submit button's enabled state; binding must be
 * non-null when it fires.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment

class StepThreeEnabledObserver(
    val fragment: CreateCheckInsStep3Fragment,
) : ValueObserver<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding!!.submitButton.isEnabled = value
    }
}
