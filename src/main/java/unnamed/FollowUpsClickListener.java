/*
 * Click listener that, from the check-ins dashboard fragment it holds, navigates to the follow-ups
 * dashboard with the status type preset to past due.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.zalnovik.learning.R;
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment;
import com.zalnovik.learning.models.checkIns.FollowUpStatus;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

public final class FollowUpsClickListener implements View.OnClickListener {
    public final CheckInsDashboardFragment fragment;

    public FollowUpsClickListener(CheckInsDashboardFragment checkInsDashboardFragment) {
        this.fragment = checkInsDashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        CheckInsDashboardFragment fragment = this.fragment;
        // getClass() throws NullPointerException if the fragment field is null, before navigation
        // is attempted.
        fragment.getClass();
        // No navigation options are passed; the only argument is "statusType" mapped to
        // FollowUpStatus.PAST_DUE.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_checkInsDashboardFragment_to_followUpsDashboardFragment,
                BundleKt.bundleOf(TuplesKt.to("statusType", FollowUpStatus.PAST_DUE)), null);
    }
}
