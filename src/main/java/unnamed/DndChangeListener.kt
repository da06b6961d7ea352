package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference
import com.zalnovik.learning.settings.SettingsFragment

/**
 * The notifications switch mirrors the system setting, so a tap opens the app's notification
 * settings of the system; the switch is refreshed when the screen resumes.
 */
class DndChangeListener(private val fragment: SettingsFragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = fragment.context ?: return false
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        fragment.startActivity(intent)
        return true
    }
}
