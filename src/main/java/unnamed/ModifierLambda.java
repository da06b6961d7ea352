/*
 * Recomposition lambda that calls ModifierContent again with the captured modifier and defaults
 * flag. The integer argument is ignored, and the captured changed flags get 1 ORed in before
 * updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
    public final androidx.compose.ui.d modifier;
    public final int changedFlags;
    public final int defaultsFlag;

    public ModifierLambda(androidx.compose.ui.d modifier, int changedFlags, int defaultsFlag) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultsFlag = defaultsFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutableSession session = (MutableSession)p1;
        ((Integer)p2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        androidx.compose.ui.d modifier = this.modifier;
        // Argument order is changed flags, defaults flag, session, then modifier.
        ModifierComposablesKt.ModifierContent(changed, this.defaultsFlag, session, modifier);
        return Unit.INSTANCE;
    }
}
