/*
 * Compose content lambda that emits one spacer. It skips when the changed mask's low two bits are
 * 2 and the composer allows skipping, so a mask of 2 skips and a mask of 1 redraws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SpacerLambda implements Function2 {
    public static final SpacerLambda INSTANCE = new SpacerLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacerComposables.spacer(androidx.compose.foundation.layout.f.n(androidx.compose.ui.d.a.a, 40, 4), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
