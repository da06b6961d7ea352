/*
 * Opens the time picker for the meeting end time. It builds a TimePickerBean from the fragment's
 * theme colour value and the current end time, then navigates to the picker graph with it.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;
import com.zalnovik.learning.models.datePicker.TimePickerBean;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class TimePickerClickListener implements View.OnClickListener {
    public final MeetingScheduleSettingsFragment fragment;

    public TimePickerClickListener(MeetingScheduleSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MeetingScheduleSettingsFragment fragment = this.fragment;
        String timeString = fragment.getViewModel().getEndTime().getValue();
        // An unset end time is sent as the empty string rather than null.
        if (timeString == null) {
            timeString = "";
        }
        Pair[] pairs = new Pair[2];
        int typeIndex = fragment.getThemeColor();

        TimePickerBean timeBean = DateUtils.INSTANCE.createTimePickerBean(typeIndex, timeString);
        NavController navigator = NavHostFragment.findNavController(fragment);

        // The bundle carries the bean under timeBean and the fixed integer 4 under additionalInfo;
        // navigation options are left null.
        pairs[0] = TuplesKt.to("timeBean", timeBean);
        pairs[1] = TuplesKt.to("additionalInfo", 4);

        navigator.navigate(R.id.graphTimePicker, BundleBuilder.INSTANCE.createBundle(pairs), null);
    }
}
