package unnamed;

import android.view.View;

import com.zalnovik.learning.models.checkIns.GoalsForUserResponse;

/**
 * Click listener for goal items that hands the clicked goal to the given handler.
 */
public final class GoalItemClickListener implements View.OnClickListener {
    public final GoalToggleHandler callback;
    public final GoalsForUserResponse.GoalItem goalItem;

    public GoalItemClickListener(GoalToggleHandler callback, GoalsForUserResponse.GoalItem goalItem) {
        this.callback = callback;
        this.goalItem = goalItem;
    }

    /**
     * The goal is fixed when the listener is built, so a rebound view needs a new listener to
     * report a different goal.
     */
    @Override
    public final void onClick(View view) {
        callback.invoke(goalItem);
    }
}
