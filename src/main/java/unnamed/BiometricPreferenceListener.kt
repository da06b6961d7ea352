package unnamed

import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.zalnovik.learning.settings.SettingsFragment

class BiometricPreferenceListener(
    val biometricPreference: SwitchPreferenceCompat,
    val settingsFragment: SettingsFragment,
    val pinPreference: SwitchPreferenceCompat?
) : Preference.OnPreferenceChangeListener {
    /**
     * isChecked still holds the state before this change. Nothing happens unless the switch is
     * currently on.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (biometricPreference.isChecked) {
            if (newValue == false) {
                settingsFragment.viewModel.authHelper.cancelBiometric(settingsFragment.viewModel.user, true)
            } else {
                // Turning biometrics on switches off and cancels the PIN, so both are never
                // enabled together. The user is saved only after all the flags are set.
                pinPreference?.isChecked = false
                settingsFragment.viewModel.user.biometricInfo.hasBiometricAuthenticated = true
                settingsFragment.viewModel.user.biometricInfo.hasCancelledBiometric = false
                settingsFragment.viewModel.authHelper.cancelPin(settingsFragment.viewModel.user, true)
                settingsFragment.viewModel.authHelper.updateUser(settingsFragment.viewModel.user)
            }
        }
        // Always accepts the change, even when no action was taken.
        return true
    }
}
