package unnamed

import androidx.preference.Preference
import com.zalnovik.learning.models.UserPreferences
import com.zalnovik.learning.settings.SettingsFragment
import java.io.Serializable

class SharedTrainingPreferenceListener(val fragment: SettingsFragment,
                                       val userId: String?) :
    Preference.c {
    override fun a(preference: Preference, newValue: Serializable?) {
        // A null or non-Boolean new value is treated as false.
        val value = newValue as? Boolean == true
        fragment.apply {
            viewModel.appAnalytics.trackWithValue(AppAnalytics.FirebaseEventType.SHOW_MOBILE_ONLY_TRAINING, value)
            // userId may be null here and is saved as given, with a leading 0L.
            val userPreferences = UserPreferences(0L, userId, value)
            viewModel.userPreferencesRepository.updatePreferences(userPreferences)
        }
    }
}
