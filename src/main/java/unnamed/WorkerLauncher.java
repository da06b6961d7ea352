/*
 * Adapts the social action content composable to a two-argument function that can be called again
 * for recomposition. It casts the first argument to a session and calls SocialActionContent with
 * the captured view model, callback and padding.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WorkerLauncher implements Function2 {
    public final SocialActionViewModel store;
    public final Function1 callback;

    public final PaddingValues scope;

    public final int flags;

    public WorkerLauncher(SocialActionViewModel store, Function1 callback, PaddingValues scope, int flags) {
        this.store = store;
        this.callback = callback;

        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        MutableSession changed = (MutableSession) o;
        ((Integer) o2).intValue();
        // The flags come from construction, not from the second argument, and the lowest bit is
        // forced on. For example, flags 6 become 7 before updateChangedFlags.
        int changed$iv = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SocialActionUi.SocialActionContent(this.store, this.callback, this.scope, changed, changed$iv);
        return Unit.INSTANCE;
    }
}
