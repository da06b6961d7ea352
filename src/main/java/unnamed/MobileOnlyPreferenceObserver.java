package unnamed;

import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.zalnovik.learning.R$string;
import com.zalnovik.learning.models.UserPreferences;
import com.zalnovik.learning.settings.SettingsFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Keeps the mobile-only switch in step with incoming preferences, and refreshes carousels only
 * when the combined setting flips.
 */
public final class MobileOnlyPreferenceObserver implements Observer {
    public final SettingsFragment fragment;

    public MobileOnlyPreferenceObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        SettingsFragment settingsFragment = this.fragment;
        // Read before the preferences are replaced, so the comparison below can detect a change.
        boolean isMobileOnlyCombinedSetting = settingsFragment.getViewModel().user.getPreferences().isMobileOnlyCombinedSetting();
        // A null or empty list keeps the current preferences and skips the repository write. Only
        // the first element is used.
        if (list != null) {
            if (list.size() > 0) {
                settingsFragment.getViewModel().user.setPreferences((UserPreferences) CollectionsKt.first(list));
                settingsFragment.getViewModel().userRepository.updateUser(settingsFragment.getViewModel().user);
            }
        }
        boolean isMobileOnlyCombinedSetting2 = settingsFragment.getViewModel().user.getPreferences().isMobileOnlyCombinedSetting();
        UserPreferences userPreferences = settingsFragment.getViewModel().user.getPreferences();
        TwoStatePreference preference = (SwitchPreferenceCompat) settingsFragment.preferenceFinder.findPreference(settingsFragment.getString(R$string.preferences_key_show_only_mobile_training));
        // The switch may be absent from the screen; the carousel check still runs.
        if (preference != null) {
            preference.F(userPreferences.isMobileOnlyCombinedSetting());
        }
        // Refreshing only on a change avoids reloading every carousel on each emission.
        if (isMobileOnlyCombinedSetting != isMobileOnlyCombinedSetting2) {
            AppLogger.instance.verbose("updating carousels");
            settingsFragment.getViewModel().carouselManager.refreshAllCarousels(settingsFragment.getViewModel().user);
        } else {
            AppLogger.instance.verbose("not updating carousels");
        }
    }
}
