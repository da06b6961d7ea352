/*
 * Handles a list of user preferences: its first entry replaces the current user's preferences, the
 * user is saved through the repository, and the mobile-only switch is set to match. Carousels are
 * refreshed only when the mobile-only combined setting differs from its value before the update.
 */
package unnamed;

import timber.log.Timber;

import androidx.lifecycle.Observer;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.zalnovik.learning.R;
import com.zalnovik.learning.models.UserPreferences;
import com.zalnovik.learning.settings.SettingsFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MobileOnlyPreferenceObserver implements Observer {
    public final SettingsFragment fragment;

    public MobileOnlyPreferenceObserver(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        SettingsFragment settingsFragment = this.fragment;
        // Captured before any update so that a change can be detected afterwards.
        boolean isMobileOnlyCombinedSetting = settingsFragment.getViewModel().getUser().getPreferences().isMobileOnlyCombinedSetting();
        // A null or empty list leaves the preferences untouched, but the switch is still re-synced
        // and no carousel refresh follows.
        if (list != null) {
            if (list.size() > 0) {
                settingsFragment.getViewModel().getUser().setPreferences((UserPreferences) CollectionsKt.first(list));
                settingsFragment.getViewModel().getUserRepository().updateUser(settingsFragment.getViewModel().getUser());
            }
        }
        boolean isMobileOnlyCombinedSetting2 = settingsFragment.getViewModel().getUser().getPreferences().isMobileOnlyCombinedSetting();
        UserPreferences userPreferences = settingsFragment.getViewModel().getUser().getPreferences();
        // findPreference returns null when no preference with this key is in the hierarchy, hence
        // the check below.
        TwoStatePreference preference = settingsFragment.getPreferenceManager().findPreference(settingsFragment.getString(R.string.preferences_key_show_only_mobile_training));
        if (preference != null) {
            preference.setChecked(userPreferences.isMobileOnlyCombinedSetting());
        }
        // For example, false before and true after triggers refreshAllCarousels, while true both
        // times only logs.
        if (isMobileOnlyCombinedSetting != isMobileOnlyCombinedSetting2) {
            Timber.v("updating carousels");
            settingsFragment.getViewModel().getCarouselManager().refreshAllCarousels(settingsFragment.getViewModel().getUser());
        } else {
            Timber.v("not updating carousels");
        }
    }
}
