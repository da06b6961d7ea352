package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment2;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final CheckInsSettingsFragment2 settings;

   public SettingsCheckListener(CheckInsSettingsFragment2 settings) {
      this.settings = settings;
   }

   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (isChecked) {
         this.settings.getViewModel().getSelectedRecurrence().setValue(1);
      }

   }
}
