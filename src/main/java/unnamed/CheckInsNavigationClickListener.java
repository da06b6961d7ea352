/*
 * Click listener that navigates from the check-ins dashboard fragment along the
 * dashboard-to-recent-check-ins action, using that fragment's NavController.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment;

public final class CheckInsNavigationClickListener implements View.OnClickListener {
    public final CheckInsDashboardFragment fragment;

    public CheckInsNavigationClickListener(CheckInsDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CheckInsDashboardFragment fragment = this.fragment;
        // The two nulls mean the action runs with no argument bundle and no overriding navigation
        // options.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_checkInsDashboardFragment_to_recentCheckInsFragment, null, null);
    }
}
