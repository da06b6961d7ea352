package unnamed

import androidx.lifecycle.Observer
import androidx.preference.Preference

/**
 * While a biometric prompt is asked for, the mobile-only switch and the privacy policy entry are
 * disabled; they are enabled again when it is done.
 */
class PinCheckedObserver(
    private val mobileOnlyPreference: Preference?,
    private val privacyPolicyPreference: Preference?
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        mobileOnlyPreference?.isEnabled = !value
        privacyPolicyPreference?.isEnabled = !value
    }
}
