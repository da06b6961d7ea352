/*
 * Function object that captures a stroke width, two colors and a modifier. When invoked with a
 * MutableSession and an Integer, it draws a progress bar through JourneyDetailsKt.drawProgressBar
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RenderBlock implements Function2 {
    public final float strokeWidth;
    public final long colorA;
    public final long colorB;
    public final androidx.compose.ui.d modifier;


    public RenderBlock(
            float strokeWidth,
            long colorA,
            long colorB,
            androidx.compose.ui.d modifier, int i) {

        this.strokeWidth = strokeWidth;
        this.colorA = colorA;
        this.colorB = colorB;
        this.modifier = modifier;

    }

    @Override
    public final Object invoke(Object object, Object object2) {
        MutableSession c = (MutableSession) object;
        int intValue = ((Integer) object2).intValue();

        // The passed integer is replaced by flags computed from a fixed constant before the draw
        // call.
        intValue = RecomposeScopeImplKt.updateChangedFlags(0xc01);

        JourneyDetailsKt.drawProgressBar
                (strokeWidth, colorA, colorB,
                        modifier, c, intValue);
        return Unit.INSTANCE;
    }
}
