/*
 * Recomposition lambda that redraws the search results list with the captured items and view
 * model. It unboxes the integer argument but does not use it. Instead it ORs 1 into the captured
 * changed flags, passes the result through updateChangedFlags and hands it on.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final CheckInsSearchViewModel callback;
    public final int changedFlags;

    public ListContentLambda(List items, CheckInsSearchViewModel callback, int changedFlags) {
        this.items = items;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableSession session = (MutableSession)p1;
        ((Integer)p2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShareCheckInScreens.SearchResultsList(this.items, this.callback, session, changed);
        return Unit.INSTANCE;
    }
}
