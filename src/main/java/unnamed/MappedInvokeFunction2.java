/*
 * A two-argument callback that calls DownloadsScreenKt.DownloadsScreen with the two captured
 * callbacks and the view model. It passes its first argument as the MutableSession, along with a
 * changed mask. The int given to the constructor is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MappedInvokeFunction2 implements Function2 {
    public final Function1 onAction;
    public final Function1 onSelect;
    public final OfflineLearningObjectsViewModel viewModel;

    public MappedInvokeFunction2(Function1 onAction, Function1 onSelect, OfflineLearningObjectsViewModel viewModel, int i) {
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // As in the other callback of this form, the mask comes from the constant 1 via
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 onSelect = this.onSelect;
        OfflineLearningObjectsViewModel viewModel = this.viewModel;
        // onAction is read straight from the field while onSelect and viewModel go through locals;
        // all three are passed in the declared order.
        DownloadsScreenKt.DownloadsScreen(this.onAction, onSelect, viewModel, (MutableSession) o, changed);
        return Unit.INSTANCE;
    }
}
