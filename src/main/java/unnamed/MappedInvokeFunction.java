/*
 * A two-argument callback that calls PlayerControlsKt.showVideoPlayer with the captured callback
 * and view model. It passes its first argument as the MutableSession, along with a changed mask.
 * The int given to the constructor is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MappedInvokeFunction implements Function2 {
    public final Function1 function1;
    public final VideoPlayerViewModel viewModel;

    public MappedInvokeFunction(Function1 function1, VideoPlayerViewModel viewModel, int i) {
        this.function1 = function1;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The mask is computed from the constant 1 through updateChangedFlags, not from either
        // argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 function1 = this.function1;
        VideoPlayerViewModel viewModel = this.viewModel;
        // A first argument that is not a MutableSession throws ClassCastException.
        PlayerControlsKt.showVideoPlayer(function1, viewModel, (MutableSession) o, changed);
        return Unit.INSTANCE;
    }
}
