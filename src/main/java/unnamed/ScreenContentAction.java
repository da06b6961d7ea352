package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentAction implements Function2 {
    public final String text;
    public final int changed;

    public ScreenContentAction(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of changed is forced on before updateChangedFlags; for example, 4 becomes 5. The
        // Integer argument is unused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TaskDetailsComposables.INSTANCE.UserAvatar(this.text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
