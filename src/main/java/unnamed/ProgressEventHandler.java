/*
 * Composable lambda that redraws the filter toolbar. It passes the captured action, title and
 * model, the current composer and flags from updateChangedFlags(1) to
 * FilterComposables.FilterToolbar. The incoming integer argument is only checked for null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressEventHandler implements Function2 {
    public final Function0 onAction;
    public final String title;
    public final ToolbarModel model;

    public ProgressEventHandler(Function0 onAction, String title, ToolbarModel model, int i) {
        this.onAction = onAction;
        this.title = title;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FilterComposables.FilterToolbar(this.onAction, this.title, this.model, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
