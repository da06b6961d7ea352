/*
 * Compose content lambda that draws a rounded, light-gray surface wrapping the shared spacer
 * block, or skips when Compose reports nothing changed.
 */
package unnamed;

import com.zalnovik.learning.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class DividerLambda implements Function2 {
    public static final DividerLambda INSTANCE = new DividerLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips only when the changed mask's low two bits equal 2 and the composer allows
        // skipping. A mask of 6 gives 6 & 3 = 2 and skips, while 7 gives 3 and redraws.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SurfaceComposables.surface(androidx.compose.foundation.layout.e.j(androidx.compose.ui.d.a.a, 0.0f, 8, 0.0f, 0.0f, 13), CornerShapes.rounded(32), ColorResources_androidKt.colorResource(R.color.gray_light, composer, 0), 0L, 0.0f, 0.0f, null, ComposableLambdas3.SPACER_LAMBDA, composer, 12582918, 120);
        }
        return Unit.INSTANCE;
    }
}
