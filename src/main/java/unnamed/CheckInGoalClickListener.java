/*
 * Handles a click on the check-in goal screen. When the network check passes, it builds a
 * navigation action from the current selection and navigates the fragment's nav controller with
 * it. When the check fails, nothing happens.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment;
import com.zalnovik.learning.models.checkIns.CheckInsUserModel;

public final class CheckInGoalClickListener implements View.OnClickListener {
    public final CheckInGoalFragment this$0;

    public CheckInGoalClickListener(CheckInGoalFragment checkInGoalFragment) {
        this.this$0 = checkInGoalFragment;
    }

    @Override
    public final void onClick(View view) {
        if (FragmentUtils.checkNetworkOrToast(this.this$0)) {
            CheckInsUserModel value = this.this$0.getViewModel().getSelectionState().getValue().getSelectedUser();
            // The flag is true when no user is selected or the selected user differs from the
            // current user. For example, selected id 7 against current id 3 gives true; only
            // selecting oneself gives false.
            CheckInGoalToNavGoalsAction direction = new CheckInGoalToNavGoalsAction(value == null || value.getId() != this.this$0.getViewModel().getCurrentUser().getId());
            androidx.navigation.fragment.NavHostFragment.findNavController(this.this$0).navigate(direction);
        }
    }
}
