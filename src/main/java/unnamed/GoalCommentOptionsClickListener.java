/*
 * Click listener that forwards every click to the fragment's onOptionsClicked, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.goals.MoreGoalCommentOptionsFragment;

public final class GoalCommentOptionsClickListener implements View.OnClickListener {
    public final MoreGoalCommentOptionsFragment fragment;

    public GoalCommentOptionsClickListener(MoreGoalCommentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View unusedView) {
        this.fragment.onOptionsClicked();
    }
}
