package unnamed

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.zalnovik.learning.settings.SettingsFragment
import java.io.Serializable

class BiometricSwitchChangeListener(
    private val switchPreference: SwitchPreferenceCompat,
    private val settingsFragment: SettingsFragment
) : Preference.c {

    override fun a(preference: Preference, newValue: Serializable?) {
        // Nothing happens unless switchPreference.l() returns true.
        if (switchPreference.l()) {
            // A null or non-Boolean value counts as off.
            val authEnabled = newValue == true
            // Enabling cancels the biometric setting before opening the PIN screen.
            if (authEnabled) {
                settingsFragment.viewModel.authHelper.cancelBiometric(
                    settingsFragment.viewModel.user,
                    true
                )
                // When detached, the cancel has already run but no navigation happens.
                if (settingsFragment.activity != null) {
                    findNavController(settingsFragment).navigate(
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
    }

}
