/*
 * Composable content that draws the ic_next drawable as an icon.
 */
package unnamed;

import com.zalnovik.learning.R$drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeIconContent implements Function2 {
    public static final ComposeIconContent INSTANCE = new ComposeIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        // Draws unless the low two bits of the second argument equal 2 while the composer is
        // active; in that case it calls invalidate instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isActive()) {
            IconRenderer.drawIcon(VectorPainterLoader.loadPainterResource(R$drawable.ic_next, 0, composer), null, null, 0L, composer, 48, 12);
        } else {
            composer.invalidate();
        }
        return Unit.INSTANCE;
    }
}
