/*
 * On any click, sets the meeting schedule view model's frequency to AsNeeded.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;
import com.zalnovik.learning.models.checkIns.ConversationFrequency;

public final class FrequencyClickListener implements View.OnClickListener
{
    public final MeetingScheduleSettingsFragment settingsItem;
    
    public FrequencyClickListener(final MeetingScheduleSettingsFragment settingsItem) {
        this.settingsItem = settingsItem;
    }
    
    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored; the listener only needs the fragment in order to reach its
        // view model.
        this.settingsItem.getViewModel().getFrequency().setValue(ConversationFrequency.AsNeeded);
    }
}
