/*
 * Receives a fragment result that carries a chosen date and writes it into the settings fragment's
 * view model. An integer extra in the bundle picks which date field is set.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleDateResultListener implements Function2 {
    public final MeetingScheduleSettingsFragment settings;

    public ScheduleDateResultListener(MeetingScheduleSettingsFragment checkInsSettingsFragment) {
        settings = checkInsSettingsFragment;
    }

    @Override
    public final Object invoke(Object requestKeyObject, Object resultObject) {
        String requestKey = (String) requestKeyObject;
        Bundle bundle = (Bundle) resultObject;
        // Nothing is written unless BundleChecks accepts the bundle for this request key.
        if (BundleChecks.hasArgument(bundle, requestKey, "<unused var>", "result", "selectedDate")) {
            String selectedDate = bundle.getString("selectedDate");
            // Bundle.getInt returns 0 for a missing key, and 0 matches no branch below, so nothing
            // is set.
            int requestInfo = bundle.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO");
            MeetingScheduleSettingsFragment checkInsSettingsFragment =
                    settings;
            // 1 sets both start and end to the same day, 3 sets only the end, and 9 sets the date
            // text. For example, extra 3 with a chosen date leaves the start date unchanged.
            if (requestInfo == 1) {
                checkInsSettingsFragment.getViewModel().getStartDate().setValue(selectedDate);
                checkInsSettingsFragment.getViewModel().getEndDate().setValue(selectedDate);
            } else if (requestInfo == 3) {
                checkInsSettingsFragment.getViewModel().getEndDate().setValue(selectedDate);
            } else if (requestInfo == 9) {
                checkInsSettingsFragment.getViewModel().getSelectedDateText().setValue(selectedDate);
            }
        }
        // Function2 requires a return value, so Unit is returned whether or not anything was set.
        return Unit.INSTANCE;
    }
}
