/*
 * Click handler on the goal filter screen that makes the current UI state's user1 the selected
 * user in the view model.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment;

public final class GoalFilterClickListener3 implements View.OnClickListener {
    public final CheckInGoalFilterFragment fragment;

    public GoalFilterClickListener3(CheckInGoalFilterFragment checkInGoalFilterFragment) {
        this.fragment = checkInGoalFilterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckInGoalFilterFragment checkInGoalFilterFragment = this.fragment;
        // uiState's value is read and cast to UiState at click time, so it must already hold a
        // value; a null value throws NullPointerException.
        checkInGoalFilterFragment.getViewModel().setSelectedUser(((com.zalnovik.learning.checkIns.goals.CheckInGoalFilterContract.UiState) checkInGoalFilterFragment.getViewModel().uiState.getValue()).user1);
    }
}
