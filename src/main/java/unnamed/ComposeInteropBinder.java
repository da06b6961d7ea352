/*
 * Adapts the recent-history list composable to a two-argument function that Compose can call
 * again. It takes a Composer and a changed value, then re-invokes RecentHistoryList with the
 * captured view model and content lambda.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInteropBinder implements Function2 {
    public final SearchViewModel nodeScope;
    public final Function4 content;

    public ComposeInteropBinder(SearchViewModel nodeScope, Function4 content, int flags) {
        this.nodeScope = nodeScope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object $changed) {
        Composer changed = (Composer) o;
        ((Integer) $changed).getClass();
        // The caller's changed value is not forwarded. A fresh flags value computed from 1 by
        // updateChangedFlags is passed instead.
        RecentHistoryUi.INSTANCE.RecentHistoryList(nodeScope, content, changed, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
