/*
 * Compose callback that renders SmartCardsKtKt.LoadingCard with the invoking Composer. It passes
 * changed flags computed by updateChangedFlags(0x1) and returns Unit.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartupCallback implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer session = (Composer)composerArg;
        SmartCardsKtKt.LoadingCard(session, RecomposeScopeImplKt.updateChangedFlags(0x1));
        return Unit.INSTANCE;
    }
}
