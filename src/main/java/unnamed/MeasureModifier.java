/*
 * A layout modifier node that hands measurement to a stored three-argument function, wrapping the
 * raw constraints long in Constraints2 before each call.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class MeasureModifier extends androidx.compose.ui.d.c implements LayoutModifier {
    public Function3<? super MeasureScope, ? super RowProvider, ? super Constraints2, ? extends MeasureResult> measureBlock;

    public MeasureModifier() {
        // This constructor always fails.
        throw null;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, RowProvider measurable, long constraints) {
        // measureBlock must be assigned before measuring, because the int constructor leaves it
        // null.
        return measureBlock.invoke(measureScope, measurable, new Constraints2(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }

    public MeasureModifier(int i) {}
}
