/*
 * A composable content lambda that draws the recent history list from a captured search view model
 * and a four-argument entry and exit callback.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SmartCardContent implements Function2 {
    public final Function4<SmartCardModel, Boolean, Boolean, Boolean, Unit> entryExit;
    public final SearchViewModel viewModel;

    public SmartCardContent(SearchViewModel viewModel, Function4<? super SmartCardModel, ? super Boolean, ? super Boolean, ? super Boolean, Unit> entryExit) {
        this.viewModel = viewModel;
        // An unchecked cast from the wildcard type; only the call site decides which values reach
        // the callback.
        this.entryExit = (Function4<SmartCardModel, Boolean, Boolean, Boolean, Unit>) entryExit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerSurroundingGroup = (Composer) obj;
        // When the low two bits of the flags are 2 and the composer reports active, it only calls
        // invalidate. Otherwise it draws the list.
        if ((((Number) obj2).intValue() & 3) == 2 && composerSurroundingGroup.isActive()) {
            composerSurroundingGroup.invalidate();
        } else {
            // Always passes 0 as the flags, whatever this lambda received.
            SmartCard.RecentHistoryList(viewModel, entryExit, composerSurroundingGroup, 0);
        }
        return Unit.INSTANCE;
    }
}
