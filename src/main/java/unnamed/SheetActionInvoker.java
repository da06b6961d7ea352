/*
 * Re-runs SearchResultsUi.SortDialog with a search view model, dismiss and select callbacks, and a
 * sync repository captured at construction. The composition context comes from the first argument.
 * The second argument is cast to Integer and ignored, and the flags always come from
 * updateChangedFlags(49), whatever the caller passed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetActionInvoker implements Function2 {
    public final SearchViewModel searchViewModel;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final ScreenSyncRepository syncRepository;

    public SheetActionInvoker(SearchViewModel searchViewModel, Function0 function0, Function1 function1, ScreenSyncRepository syncRepository2, int i) {
        this.searchViewModel = searchViewModel;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.syncRepository = syncRepository2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        SearchResultsUi.SortDialog(this.searchViewModel, this.onDismiss, this.onSelect, this.syncRepository, (ComposeContext) obj, flags);
        return Unit.INSTANCE;
    }
}
