/*
 * Recomposition callback that runs handleChannelState again with the view model, snackbar host
 * state and mutable state captured at creation, each time Compose invokes it with a composer.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelStateRecomposeLambda implements Function2 {
    public final CarousalsViewAllViewModel viewModel;
    public final SnackbarHostState navigator;
    public final MutableState state;
    public final int flags;

    public ChannelStateRecomposeLambda(CarousalsViewAllViewModel viewModelVar, SnackbarHostState navigatorVar,
                                 MutableState stateVar, int flagsVar) {
        this.viewModel = viewModelVar;
        this.navigator = navigatorVar;
        this.state = stateVar;
        this.flags = flagsVar;
    }

    @Override
    public final Object invoke(Object composerObj, Object additionalFlags) {
        // The second argument must be a non-null Integer, or the cast or getClass() throws; its
        // value is otherwise unused.
        Composer myComposer = (Composer) composerObj;
        ((Integer) additionalFlags).getClass();

        // The lowest bit is set on the captured flags, and updateChangedFlags adjusts them before
        // the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        MutableState stateRef = this.state;

        ChannelScreenKtKt.handleChannelState(
                viewModel,
                navigator,
                stateRef,
                myComposer,
                changedFlags
        );

        return Unit.INSTANCE;
    }
}
