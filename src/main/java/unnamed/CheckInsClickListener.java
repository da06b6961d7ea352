/*
 * Click handler for the check-ins dashboard that starts the create-check-in navigation flow. It
 * does so only when NetworkUtils.checkNetworkOrToast returns true for the fragment's context.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment;

public final class CheckInsClickListener implements View.OnClickListener {
    public final CheckInsDashboardFragment fragment;

    public CheckInsClickListener(CheckInsDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CheckInsDashboardFragment fragment = this.fragment;

        if (NetworkUtils.checkNetworkOrToast(fragment.requireContext())) {
            // Navigates through the fragment's NavController, passing no arguments and no
            // navigation options.
            NavHostFragment.findNavController(fragment).navigate(R.id.navigateToCreateCheckInFlow, null, null);
        }
    }
}
