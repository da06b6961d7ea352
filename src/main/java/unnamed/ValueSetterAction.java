/*
 * Two-argument callback that renders the check-in share header with the stored tag and the
 * MutableSession given as its first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueSetterAction implements Function2 {
    public final String tag;

    /**
     * The int argument is not stored.
     */
    public ValueSetterAction(String str, int i) {
        this.tag = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast and null-checked, so a null one throws
        // NullPointerException; the flags passed on come from updateChangedFlags(1).
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        CheckInConversationScreenKt.ShareCheckInHeader(this.tag, session, i);
        return Unit.INSTANCE;
    }
}
