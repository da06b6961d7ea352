/*
 * Function2 adapter that renders MfaScreensKt.QrCodeImage with the stored label and modifier when
 * Compose calls it with a Composer and a changed-flags value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvoker implements Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;

    public ComposeInvoker(int changed, androidx.compose.ui.Modifier modifier, String label) {
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed down are always derived from 1, and the default mask passed is 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MfaScreensKt.QrCodeImage(this.label, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
