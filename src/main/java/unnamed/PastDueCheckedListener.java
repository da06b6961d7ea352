/*
 * Keeps FollowUpStatus.PAST_DUE in the follow-up filter view model in step with a checkbox:
 * checking adds it and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment;
import com.zalnovik.learning.models.checkIns.FollowUpStatus;

public final class PastDueCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FollowUpsFilterFragment fragment;

    public PastDueCheckedListener(FollowUpsFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The view model is fetched from the fragment on each event instead of being held by
            // the listener.
            fragment.getViewModel().addStatus(FollowUpStatus.PAST_DUE);
        } else {
            fragment.getViewModel().removeStatus(FollowUpStatus.PAST_DUE);
        }
    }
}
