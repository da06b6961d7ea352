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
        if (FragmentExtensionsKt.checkNetworkOrToast(this.this$0)) {
            CheckInsUserModel value = this.this$0.viewModel().checkInProfile.getValue().coachee;
            GoalNavDirection direction = new GoalNavDirection(value == null || value.getId() != this.this$0.viewModel().profile.getId());
            NavigationHelper.navigate(NavigationUtils.findNavController(this.this$0), direction);
        }
    }
}
