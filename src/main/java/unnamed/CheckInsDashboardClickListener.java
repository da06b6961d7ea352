/*
 * Click handler that navigates from the check-ins dashboard to the shared-with-me dashboard screen
 * through the fragment's navigation controller.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment;

public final class CheckInsDashboardClickListener implements View.OnClickListener {
    public final CheckInsDashboardFragment fragment;

    public CheckInsDashboardClickListener(CheckInsDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckInsDashboardFragment fragment = this.fragment;
        // findNavController throws IllegalStateException when the fragment has no NavController;
        // the navigation passes no arguments and no options.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_checkInsDashboardFragment_to_dashboardSharedWithMeFragment, null, null);
    }
}
