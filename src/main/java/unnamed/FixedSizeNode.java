/*
 * A Placeable whose measured size is packed from the two constructor ints. Every alignment line
 * returns Integer.MIN_VALUE, and placement does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FixedSizeNode extends Placeable {
    public FixedSizeNode(int i, int i2) {
        setMeasuredSize(RangeUtils.pack(i, i2));
    }

    @Override
    public final int get(AlignmentLine alignmentLine) {
        return Integer.MIN_VALUE;
    }

    @Override
    public final void placeAt(long j, float f2, Function1<? super GraphicsLayerScope, Unit> function1) {
    }
}
