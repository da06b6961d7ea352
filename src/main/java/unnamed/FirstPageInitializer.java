/*
 * Composable lambda body that takes a Composer and a changed-flags integer. It renders
 * SmartCardPlaceholder with a null first argument and fixed flags, then returns Unit.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FirstPageInitializer implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SmartCardPlaceholderCardKt.SmartCardPlaceholder(null, composer, RecomposeScopeImplKt.updateChangedFlags(1), 1);
        return Unit.INSTANCE;
    }
}
