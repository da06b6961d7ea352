package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentAction implements Function2 {
    public final String text;
    public final int changed;

    public ScreenContentAction(String str, int i) {
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer mutableSession = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is forced on before interleaveBits; for example, 4 becomes 5. The
        // Integer argument is unused.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TaskDetailsComposables.INSTANCE.UserAvatar(this.text, mutableSession, interleaveBits);
        return Unit.INSTANCE;
    }
}
