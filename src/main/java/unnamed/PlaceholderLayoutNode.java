/*
 * A placeable with a fixed measured size that reports no alignment value and does nothing when
 * placed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceholderLayoutNode extends Placeable {
    public PlaceholderLayoutNode(int width, int height) {
        // Width and height are packed into one long before being stored as the measured size.
        long constraints = LongPacker.pack(width, height);
        setMeasuredSize(constraints);
    }

    @Override
    public final int getAlignment(FunctionRefHolder alignmentLine) {
        // Integer.MIN_VALUE is returned for every alignment line, marking it as not provided.
        return Integer.MIN_VALUE;
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1<? super LayerScope, Unit> layerBlock) {
    }
}
