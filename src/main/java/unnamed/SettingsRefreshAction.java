/*
 * Lambda that calls refreshDndPreference on the captured SettingsFragment each time it is invoked
 * and returns Unit, for places that take a Kotlin Function0.
 */
package unnamed;

import com.zalnovik.learning.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsRefreshAction implements Function0 {
    public final SettingsFragment settingsFragment;

    public SettingsRefreshAction(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        this.settingsFragment.refreshDndPreference();
        return Unit.INSTANCE;
    }
}
