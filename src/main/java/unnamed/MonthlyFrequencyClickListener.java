/*
 * Click handler that sets the frequency on the meeting schedule fragment's view model to Monthly.
 * The field named viewModel holds the fragment, and each click looks up the view model afresh.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment;
import com.zalnovik.learning.models.checkIns.ConversationFrequency;

public final class MonthlyFrequencyClickListener implements View.OnClickListener {
    public final MeetingScheduleSettingsFragment viewModel;

    public MonthlyFrequencyClickListener(MeetingScheduleSettingsFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    final public void onClick(View view) {
        viewModel.getViewModel().getFrequency().setValue(ConversationFrequency.Monthly);
    }
}
