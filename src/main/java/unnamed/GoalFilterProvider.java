package unnamed;

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment;

import kotlin.jvm.functions.Function0;

public final class GoalFilterProvider implements Function0 {
    public final CheckInGoalFilterFragment fragment;

    public GoalFilterProvider(CheckInGoalFilterFragment checkInGoalFilterFragment) {
        this.fragment = checkInGoalFilterFragment;
    }

    @Override
    public final Object invoke() {
        // The helper is read on every call and cast to MainActivityViewModel, and its storage is
        // returned.
        return ((MainActivityViewModel) fragment.lazyGoalsHelper.getValue()).storage;
    }
}
