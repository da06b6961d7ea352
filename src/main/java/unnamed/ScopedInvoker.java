/*
 * Two-argument function that renders PollUi.PollTopBar with the stored tag and action, the first
 * argument cast to MutableSession, and flags from updateChangedFlags(1). The second argument is
 * only null-checked through getClass, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScopedInvoker implements Function2 {
    public final Function0 action;
    public final String tag;

    public ScopedInvoker(String tag, Function0 action, int i) {
        this.tag = tag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object mutableSession, Object index) {
        MutableSession session = (MutableSession) mutableSession;
        String str = this.tag;
        index.getClass();
        PollUi.PollTopBar(str, this.action, session, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
