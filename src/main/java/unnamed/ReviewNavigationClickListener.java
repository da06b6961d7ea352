/*
 * Click listener on the check-ins review fragment that posts a navigation result to the parent
 * fragment manager and then pops the back stack.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;
import android.view.View;

import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment;

public final class ReviewNavigationClickListener implements View.OnClickListener {
    public final CheckInsReviewFragment fragment;

    public ReviewNavigationClickListener(CheckInsReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The result bundle carries a fixed action value under a fixed key, for listeners
        // registered under NAVIGATED_FROM_REVIEW_FRAGMENT.
        bundle.putString("REVIEW_FRAGMENT_NAVIGATION_ACTION", "PREVIOUS_OR_MEETING_SCHEDULE_CLICKED");
        CheckInsReviewFragment fragment = this.fragment;
        // The result is set before the pop, so it is already stored when this fragment leaves the
        // stack.
        fragment.getParentFragmentManager().setFragmentResult("NAVIGATED_FROM_REVIEW_FRAGMENT", bundle);
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
