/*
 * Sets the settings fragment's view-model frequency to Weekly on each click; the clicked view is
 * ignored, so every view using this listener makes the same change.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;
import com.zalnovik.learning.models.checkIns.ConversationFrequency;

public final class WeeklyFrequencyClickListener implements View.OnClickListener {
    public final MeetingScheduleSettingsFragment settingsPresenter;

    public WeeklyFrequencyClickListener(MeetingScheduleSettingsFragment settingsPresenter) {
        this.settingsPresenter = settingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        settingsPresenter.getViewModel().getFrequency().setValue(ConversationFrequency.Weekly);
    }
}
