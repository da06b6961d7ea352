/*
 * A one-argument callback that posts the Boolean it receives to toggleState on the view model of
 * the given CreateUpdateGoalFragment.
 */
package unnamed;

import com.zalnovik.learning.goals.CreateUpdateGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateGoalToggleListener implements Function1 {
    public final CreateUpdateGoalFragment fragment;

    public CreateGoalToggleListener(CreateUpdateGoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Boolean argument throws ClassCastException; null passes the cast and is posted.
        Boolean it = (Boolean) o;
        this.fragment.getViewModel().toggleState.postValue(it);
        return Unit.INSTANCE;
    }
}
