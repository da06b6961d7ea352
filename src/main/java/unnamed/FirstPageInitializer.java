package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstPageInitializer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast and unboxed only to check its type; its value is not used.
        Composer session = (Composer) obj;
        ((Integer) obj2).intValue();
        SmartCardPlaceholderCardKt.SmartCardPlaceholder(null, session, RecomposeScopeImplKt.updateChangedFlags(1), 1);
        return Unit.INSTANCE;
    }
}
