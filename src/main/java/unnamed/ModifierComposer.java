/*
 * Composable lambda that renders SearchScreenKt.content for the stored modifier. The constructor's
 * int argument is not kept; invoke passes updateChangedFlags(7) as the changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierComposer implements Function2 {
    public final androidx.compose.ui.d modifier;

    public ModifierComposer(androidx.compose.ui.d dVar, int i) {
        this.modifier = dVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        ((Integer) obj2).getClass();
        SearchScreenKt.content(this.modifier, mutableSession, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
