package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment2;
import com.zalnovik.learning.models.checkIns.ConversationFrequency;

public final class WeeklyFrequencyClickListener implements View.OnClickListener {
    public final CheckInsSettingsFragment2 settingsPresenter;

    public WeeklyFrequencyClickListener(CheckInsSettingsFragment2 settingsPresenter) {
        this.settingsPresenter = settingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Always writes Weekly, so a repeated click sets the same value again.
        settingsPresenter.getViewModel().getFrequency().setValue(ConversationFrequency.Weekly);
    }
}
