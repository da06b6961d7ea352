/*
 * Each string change validates the meeting times and then starts a save, observed by the
 * fragment's dateValidationObserver; exceptions are logged, not thrown.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Observer
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment

class DateValidationObserver(private val fragment: MeetingScheduleSettingsFragment) : Observer<String> {
    override fun onChanged(value: String) {
        try {
            fragment.viewModel.validateMeetingTimes()
            // Observing with viewLifecycleOwner removes this subscription when the fragment's view
            // is destroyed.
            fragment.viewModel.launchSave().observe(fragment.viewLifecycleOwner, fragment.dateValidationObserver)
        } catch (e: Exception) {
            Timber.tag("CreateCheckInsStep3Fragment::dateValidationObserver")
            Timber.d(e.localizedMessage)
        }
    }
}
