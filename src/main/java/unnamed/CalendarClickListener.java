/*
 * Opens the calendar date picker from the meeting schedule settings screen. On click it builds a
 * DatePickerBean from the theme color and the selected date text, then navigates to graphCalender
 * with it.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.R;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.zalnovik.learning.models.datePicker.DatePickerBean;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class CalendarClickListener implements View.OnClickListener {
    public final com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment fragment;

    public CalendarClickListener(com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment checkInsSettingsFragment2) {
        this.fragment = checkInsSettingsFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DateUtils dateUtils = DateUtils.INSTANCE;
        com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment settingsFragment = this.fragment;
        String str = settingsFragment.getViewModel().getSelectedDateText().getValue();
        // When no date text is held yet, an empty string is passed to createDatePickerBean instead
        // of null.
        if (str == null) {
            str = "";
        }
        Pair[] pairArr = new Pair[2];
        int position = settingsFragment.getThemeColor();
        dateUtils.getClass();
        DatePickerBean datePickerBean = DateUtils.INSTANCE.createDatePickerBean(position, str);
        NavController navigationController = NavHostFragment.findNavController(settingsFragment);
        int i = R.id.graphCalender;
        pairArr[0] = TuplesKt.to("dateBean", datePickerBean);
        pairArr[1] = TuplesKt.to("additionalInfo", 9);
        // The bundle carries "dateBean" and "additionalInfo" set to 9. Passing null as the
        // navigation options navigates without any extra NavOptions.
        navigationController.navigate(i, BundleBuilder.INSTANCE.createBundle(pairArr), null);
    }
}
