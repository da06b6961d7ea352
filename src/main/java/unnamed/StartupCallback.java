package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws LoadingCard in the given session and ignores the second argument.
 */
public final class StartupCallback implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession)obj;
        SmartCardsKt.LoadingCard(session, BitFlagsKt.interleaveBits(0x1));
        return Unit.INSTANCE;
    }
}
