/*
 * Ignores its argument and subscribes the fragment's date validation observer to what the view
 * model's launchSave returns, bound to the fragment's view lifecycle owner. Each invocation calls
 * launchSave again and adds another subscription.
 */
package unnamed;

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsObserverBinder implements Function1 {
    public final MeetingScheduleSettingsFragment fragment;

    public SettingsObserverBinder(MeetingScheduleSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        this.fragment.getViewModel().launchSave().observe(this.fragment.getViewLifecycleOwner(), fragment.getDateValidationObserver());
        return Unit.INSTANCE;
    }
}
