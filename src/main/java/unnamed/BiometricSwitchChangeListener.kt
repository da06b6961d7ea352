/*
 * Handles changes to the biometric switch on the settings screen. Turning it on calls
 * cancelBiometric for the view model's user and then opens the PIN login screen for that user.
 * Turning it off calls cancelPin for the same user.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.zalnovik.learning.settings.SettingsFragment

class BiometricSwitchChangeListener(
    private val switchPreference: SwitchPreferenceCompat,
    private val settingsFragment: SettingsFragment
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Nothing happens unless the switch is enabled.
        if (switchPreference.isEnabled) {
            // Only a Boolean true counts as turning the switch on, so null or any other value
            // takes the cancelPin branch.
            val authEnabled = newValue == true
            if (authEnabled) {
                settingsFragment.viewModel.authHelper.cancelBiometric(
                    settingsFragment.viewModel.user,
                    true
                )
                // findNavController needs a fragment that is attached to an activity, so
                // navigation is skipped when the fragment is detached.
                if (settingsFragment.activity != null) {
                    settingsFragment.findNavController().navigate(
                        ShowLoginPinFragmentArgs(
                            settingsFragment.viewModel.user,
                            true
                        )
                    )
                }
            } else {
                settingsFragment.viewModel.authHelper.cancelPin(settingsFragment.viewModel.user, true)
            }
        }
        // The change is accepted every time, including when the switch is disabled and nothing
        // else ran.
        return true
    }

}
