package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstPageInitializer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast and unboxed only to check its type; its value is not used.
        MutableSession session = (MutableSession) obj;
        ((Integer) obj2).intValue();
        SmartCardComposablesKt.SmartCardPlaceholder(session, BitUtils.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
