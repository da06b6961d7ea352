/*
 * Two-argument function that renders SearchComponents.searchBar with the stored text and handler,
 * the first argument cast to MutableSession, and flags from updateChangedFlags(7). The second
 * argument is only null-checked through getClass, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TaskInvoker implements Function2 {
    public final Function1 handler;
    public final String tag;

    @Override
    public final Object invoke(Object mutableSession, Object index) {
        MutableSession session = (MutableSession) mutableSession;
        String str = this.tag;
        index.getClass();
        SearchComponents.searchBar(str, this.handler, session, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    public TaskInvoker(int i, String text, Function1 handler) {
        this.tag = text;
        this.handler = handler;
    }
}
