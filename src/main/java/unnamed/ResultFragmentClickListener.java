/*
 * Click handler on the assessment result screen that reopens the assessment for review. It copies
 * registrationId, assessment, lastAttemptId and attempt from the fragment's review arguments into
 * a bundle, adds isReviewExperience set to true, and navigates to the assessment destination.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.zalnovik.learning.R;
import com.zalnovik.learning.assessment.LearningAssessmentResultFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class ResultFragmentClickListener implements View.OnClickListener {

    public final LearningAssessmentResultFragment fragment;

    public ResultFragmentClickListener(LearningAssessmentResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The arguments are read when the click happens, so the bundle holds the fragment's review
        // arguments as they are at that moment.
        Pair[] pairs = new Pair[5];
        LearningAssessmentResultFragment fragment = this.fragment;
        pairs[0] = TuplesKt.to("registrationId", fragment.getReviewArgs().getRegistrationId());
        pairs[1] = TuplesKt.to("assessment", fragment.getReviewArgs().getAssessment());
        pairs[2] = TuplesKt.to("lastAttemptId", fragment.getReviewArgs().getLastAttemptId());
        pairs[3] = TuplesKt.to("attempt", fragment.getReviewArgs().getAttempt());
        pairs[4] = TuplesKt.to("isReviewExperience", Boolean.TRUE);
        Bundle bundle = BundleKt.bundleOf(pairs);

        // Navigation goes through the parent fragment's view and hence its NavController; with no
        // parent, or a parent without a view, the click does nothing.
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            View view = parentFragment.getView();
            if (view != null) {
                Navigation.findNavController(view).navigate(R.id.assessment, bundle, null);
            }
        }
    }
}
