package unnamed

import androidx.preference.Preference
import com.zalnovik.learning.settings.SettingsFragment

/**
 * Opens the privacy policy in a custom tab when its entry is tapped.
 */
class SettingsClickAdapter(
    private val target: Any?
) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(it: Preference): Boolean {
        val thisRef = target as SettingsFragment

        val ctx = thisRef.activity
        // A detached fragment has no activity; the click is then ignored.
        if (ctx != null) {
            thisRef.viewModel.customTabsLauncherUiUtil
                .open(ctx, "https://www.vendor.example/client-privacy-policy/")
        }
        return true
    }

}
