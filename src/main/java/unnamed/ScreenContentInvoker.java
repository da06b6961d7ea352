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
    public final androidx.compose.material3.SheetState syncRepository;
    public final StateFlow stateFlow;
    public final NetworkConnectivityLiveData connectivityLiveData;
    public final int changed;

    public ScreenContentInvoker(androidx.compose.ui.Modifier aVar, Function0 function0, Function0 function02, Function1 function1, androidx.compose.material3.SheetState syncRepository2, StateFlow stateFlow, NetworkConnectivityLiveData networkConnectivityLiveData, int i) {
        this.modifier = aVar;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.selectionAction = function1;
        this.syncRepository = syncRepository2;
        this.stateFlow = stateFlow;
        this.connectivityLiveData = networkConnectivityLiveData;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer mutableSession = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        MyLearningScreenKt.ContentFilterMenu(this.modifier, this.primaryAction, this.secondaryAction, this.selectionAction, this.syncRepository, this.stateFlow, this.connectivityLiveData, mutableSession, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
