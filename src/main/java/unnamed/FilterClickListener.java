/*
 * Click handler for the check-in goal filter. It copies the selected user, start date and end date
 * from the fragment's view-model UI state into a Bundle. It publishes that bundle as a fragment
 * result under the filter key, then dismisses the filter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment;
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel;

public final class FilterClickListener implements View.OnClickListener {

    public final CheckInGoalFilterFragment fragment;

    public FilterClickListener(CheckInGoalFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        CheckInGoalFilterFragment fragment = this.fragment;
        bundle.putParcelable("checkin_goal_filter_selected_user",
                fragment.getViewModel().getUiState().getValue().getSelectedUser());
        bundle.putString("checkin_goal_filter_start_date",
                fragment.getViewModel().getUiState().getValue().getStartDate());
        bundle.putString("checkin_goal_filter_end_date",
                fragment.getViewModel().getUiState().getValue().getEndDate());
        // If the fragment has no activity, no result is sent, but the filter is still dismissed.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.setFragmentResult("checkin_goal_filter", bundle);
            }
        }
        fragment.dismissFilter();
    }
}
