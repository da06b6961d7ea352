/*
 * On click, reads the end date from the fragment's view model and builds a DatePickerBean from it
 * and the fragment's theme color. It then navigates to R.id.graphCalender with a bundle holding
 * the bean under "dateBean" and 3 under "additionalInfo".
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.R;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;
import com.zalnovik.learning.models.datePicker.DatePickerBean;

import kotlin.TuplesKt;

public final class EndDatePickerClickListener implements View.OnClickListener {
    public final MeetingScheduleSettingsFragment fragment;

    public EndDatePickerClickListener(MeetingScheduleSettingsFragment checkInsSettingsFragment) {
        this.fragment = checkInsSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        String value = this.fragment.getViewModel().getEndDate().getValue();
        // A null end date is passed as the empty string, so createDatePickerBean never receives
        // null.
        DatePickerBean nextEntryDayTime = DateUtils.INSTANCE.createDatePickerBean(this.fragment.getThemeColor(), value == null ? "" : value);
        NavController findNavController = NavHostFragment.findNavController(this.fragment);
        int i = R.id.graphCalender;
        // Passes null navigation options, so the navigation uses whatever the graph defines.
        findNavController.navigate(i, BundleBuilder.INSTANCE.createBundle(TuplesKt.to("dateBean", nextEntryDayTime), TuplesKt.to("additionalInfo", 3)), null);
    }
}
