/*
 * Compose restart lambda that captures the arguments of a ContentFilterMenu call and replays them
 * with a new composer each time it is invoked. The modifier, three action callbacks, sheet state,
 * state flow and connectivity live data are held unchanged between replays.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 selectionAction;
    /**
     * Holds the sheet state given to the constructor, which is forwarded as the fifth argument to
     * ContentFilterMenu.
     */
    public final androidx.compose.material3.SheetState syncRepository;
    public final StateFlow stateFlow;
    public final NetworkConnectivityLiveData connectivityLiveData;
    /**
     * Change flags captured when the lambda was built; every replay reuses them.
     */
    public final int changed;

    public ScreenContentInvoker(androidx.compose.ui.Modifier modifier, Function0 primaryAction, Function0 secondaryAction, Function1 selectionAction, androidx.compose.material3.SheetState sheetState, StateFlow stateFlow, NetworkConnectivityLiveData networkConnectivityLiveData, int changed) {
        this.modifier = modifier;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.selectionAction = selectionAction;
        this.syncRepository = sheetState;
        this.stateFlow = stateFlow;
        this.connectivityLiveData = networkConnectivityLiveData;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORs 1 into the stored flags before RecomposeScopeImplKt.updateChangedFlags adjusts them,
        // so every replay passes the same adjusted value.
        MyLearningScreenKt.ContentFilterMenu(this.modifier, this.primaryAction, this.secondaryAction, this.selectionAction, this.syncRepository, this.stateFlow, this.connectivityLiveData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
