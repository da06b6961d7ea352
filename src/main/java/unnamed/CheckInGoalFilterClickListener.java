/*
 * On click, reads the currently selected user from the filter view model's UI state and writes it
 * back through setSelectedUser.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment;
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel;

public final class CheckInGoalFilterClickListener implements View.OnClickListener
{
    public final CheckInGoalFilterFragment fragment;
    
    public CheckInGoalFilterClickListener(final CheckInGoalFilterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // getValue() is dereferenced directly, so the UI state must already hold a value before
        // any click.
        this.fragment.getViewModel().setSelectedUser(this.fragment.getViewModel().getUiState().getValue().getSelectedUser());
    }
}
