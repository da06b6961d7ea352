/*
 * Logs each change of the mobile-only training preference to analytics and saves it for userId
 * through the fragment's view model.
 */
package unnamed

import androidx.preference.Preference
import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.settings.SettingsFragment

class SharedTrainingPreferenceListener(val fragment: SettingsFragment,
                                       val userId: String?) :
    Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A null or non-Boolean value is treated as false.
        val value = newValue as? Boolean == true
        fragment.apply {
            viewModel.appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.SHOW_MOBILE_ONLY_TRAINING, value.toString())
            val userPreferences = UserPreferences(0L, userId, value)
            viewModel.userPreferencesRepository.updatePreferences(userPreferences)
        }
        // Returning true lets the preference keep the new value.
        return true
    }
}
