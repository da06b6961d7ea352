/*
 * A callback that ignores its argument and, when invoked, registers the fragment's goalObserver on
 * the view model's goal state using the fragment's view lifecycle owner.
 */
package unnamed;

import com.zalnovik.learning.goals.CreateUpdateGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoalObserver implements Function1 {
    public final CreateUpdateGoalFragment fragment;

    public GoalObserver(final CreateUpdateGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final CreateUpdateGoalFragment fragment = this.fragment;
        fragment.getViewModel().getGoalState().observe(
                fragment.getViewLifecycleOwner(),
                fragment.goalObserver
        );
        return Unit.INSTANCE;
    }
}
