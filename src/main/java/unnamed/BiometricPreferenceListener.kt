package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.settings.SettingsFragment
import kotlinx.coroutines.launch

class BiometricPreferenceListener(
    val biometricPreference: SwitchPreferenceCompat,
    val settingsFragment: SettingsFragment,
    val pinPreference: SwitchPreferenceCompat?
) : Preference.OnPreferenceChangeListener {
    /**
     * isChecked still holds the state before this change. Nothing happens unless the switch is
     * enabled (as with the PIN switch).
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (biometricPreference.isEnabled) {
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
                // The biometric sign-in signs in with the backup session (as the PIN sign-in does):
                // one is registered now unless the user already holds one.
                val sessions = LearningApp.component?.authSessionManager?.get() ?: return true
                val user = settingsFragment.viewModel.user
                settingsFragment.lifecycleScope.launch {
                    if (sessions.getPinSession(user) == null) sessions.registerPinSession(user)
                }
            }
        }
        // Always accepts the change, even when no action was taken.
        return true
    }
}
