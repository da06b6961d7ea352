package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless Function2 rendering RecentHistoryUi.EmptyHistoryState; the second argument must be an
 * Integer.
 */
public final class DefaultContentInvoker implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        RecentHistoryUi.EmptyHistoryState((ComposeContext) obj, ContextKt.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
