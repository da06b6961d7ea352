/*
 * Produces the goal filter key by formatting the current user's unique key with "goal". The user
 * comes from the fragment's lazily created view model, so the first invoke can create it.
 */
package unnamed;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment;

import kotlin.jvm.functions.Function0;

public final class GoalFilterKeyProvider implements Function0 {
    public final CheckInGoalFilterFragment fragment;

    public GoalFilterKeyProvider(CheckInGoalFilterFragment checkInGoalFilterFragment) {
        this.fragment = checkInGoalFilterFragment;
    }

    @Override
    public final Object invoke() {
        return LogMessageFormatter.format(((MainActivityViewModel) this.fragment.lazyGoalsHelper.getValue()).user.getUniqueKey(), "goal");
    }
}
