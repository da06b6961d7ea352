/*
 * Draws RecentHistoryUi.EmptyHistoryState with the composer passed as the first argument. The
 * second argument is cast to Integer but ignored, and the flags always come from
 * updateChangedFlags(1).
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DefaultContentInvoker implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        RecentHistoryUi.INSTANCE.EmptyHistoryState((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
