/*
 * On each change, with the value itself unused, validates the step 3 view model's date range, then
 * subscribes the fragment's state observer to what runInBackground returns, tied to the view
 * lifecycle; exceptions are only logged.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Observer
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment

/**
 * Observer that runs the date validation in step 3.
 */
class DateValidationObserver2(private val fragment: CreateCheckInsStep3Fragment) :
    Observer<String> {
    override fun onChanged(value: String) {
        try {
            fragment.getViewModel().validateDateRange()
            fragment.getViewModel().runInBackground().observe(
                fragment.viewLifecycleOwner, fragment.stateObserver
            )
        } catch (e: Exception) {
            // The tag applies only to the next Timber call.
            Timber.tag("CreateCheckInsStep3Fragment::dateValidationObserver")
            Timber.d(e.localizedMessage)
        }
    }
}
