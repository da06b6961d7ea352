/*
 * Reacts only when the button is checked, setting the view model's selected recurrence to 1;
 * unchecking it leaves the recurrence unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final MeetingScheduleSettingsFragment settings;

   public SettingsCheckListener(MeetingScheduleSettingsFragment settings) {
      this.settings = settings;
   }

   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (isChecked) {
         this.settings.getViewModel().getSelectedRecurrence().setValue(1);
      }

   }
}
