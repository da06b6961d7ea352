/*
 * Function that, for any String it receives, asks the fragment's view model to refresh its state.
 * The cast rejects a non-String argument, and the view model is fetched from the fragment again on
 * each call.
 */
package unnamed;

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskTargetCallback implements Function1 {
    public final CreateUpdateTaskTargetFragment fragment;

    public TaskTargetCallback(CreateUpdateTaskTargetFragment createUpdateTaskTargetFragment) {
        this.fragment = createUpdateTaskTargetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        CreateUpdateTaskTargetViewModel createUpdateTaskTargetViewModelP = fragment
                .getViewModel();
        createUpdateTaskTargetViewModelP.refreshState();
        return Unit.INSTANCE;
    }
}
