package unnamed;

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin one-argument callback for a task target name change that tells the fragment's view model
 * to refresh.
 */
public final class TaskTargetNameHandler implements Function1 {
    public final CreateUpdateTaskTargetFragment fragment;

    public TaskTargetNameHandler(CreateUpdateTaskTargetFragment createUpdateTaskTargetFragment) {
        this.fragment = createUpdateTaskTargetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String name = (String) obj;
        // The refresh does not depend on the name passed in. Unit is returned to satisfy the
        // Kotlin function contract.
        this.fragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
