package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment2;
import com.zalnovik.learning.models.checkIns.ConversationFrequency;

public final class MonthlyFrequencyClickListener implements View.OnClickListener {
    public final CheckInsSettingsFragment2 viewModel;

    public MonthlyFrequencyClickListener(CheckInsSettingsFragment2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    final public void onClick(View view) {
        // Each click sets the frequency to Monthly, even when it is already Monthly.
        viewModel.getViewModel().getFrequency().setValue(ConversationFrequency.Monthly);
    }
}
