/*
 * Restart lambda for the poll screen. Each call runs PollUi.PollScreen again with the same
 * captured view model, padding, callbacks and lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SceneInvoker implements Function2 {
    public final PollCardViewModel stateHolder;
    public final ContentPadding theme;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final SingleFlightLock shape;
    public final int flags;

    public SceneInvoker(PollCardViewModel stateHolder, ContentPadding theme, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, SingleFlightLock shape, int flags) {
        this.stateHolder = stateHolder;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composeContext = (ComposeContext) composer;
        ((Integer) changed).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags, so flags 4 become 5,
        // and the result is the last PollScreen argument.
        int flag = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PollUi.PollScreen(stateHolder, theme, onSelect, onDismiss, onConfirm, shape, composeContext, flag);
        return Unit.INSTANCE;
    }
}
