/*
 * Default layout logic for a row-or-column style policy: isReversed picks which arrangement
 * object, size accessor and packing helper is used. When it is true, children are spaced by the
 * horizontal arrangement with the layout direction. When it is false, they are spaced by the
 * vertical arrangement, and the two size arguments and the two Placeable accessors trade places.
 */
package unnamed;

public interface ArrangementStrategy extends LayoutPolicy {
    @Override
    default void arrange(int totalSize, int[] size, int[] output, MeasureScope density) {
        if (isReversed()) {
            // Only this branch passes the layout direction; the vertical arrangement call takes
            // none.
            getHorizontalArrangement().arrange(density, totalSize, size, density.getLayoutDirection(), output);
        } else {
            getVerticalArrangement().arrange(density, totalSize, size, output);
        }
    }

    @Override
    default MeasureResult arrangeWithWeights(Placeable[] placeables, MeasureScope measureScope, int[] is, int i, int i1, int[] is1, int i2, int i3, int i4) {
        int i5;
        // Orders the two sizes for H0. With i=100 and i1=40, a reversed policy passes (100, 40)
        // and a non-reversed one passes (40, 100); PlaceChildrenAction always receives the
        // unswapped i1.
        if (isReversed()) {
            i5 = i1;
        } else {
            i5 = i;
            i = i1;
        }
        return MeasureScope.H0(measureScope, i, i5, new PlaceChildrenAction(is1, i2, i3, i4, placeables, this, i1, measureScope, is));
    }

    @Override
    default int mainAxisSize(Placeable placeable) {
        // mainAxisSize and crossAxisSize use m0 and n0 in opposite order, so for any Placeable the
        // two results are never taken from the same accessor.
        return isReversed() ? placeable.m0() : placeable.n0();
    }

    @Override
    default int crossAxisSize(Placeable placeable) {
        return isReversed() ? placeable.n0() : placeable.m0();
    }

    @Override
    default long computeSpacing(int i, int i2, int i3, boolean z) {
        if (isReversed()) {
            return ComposeStateHelpers2.packedSize(i, i2, i3, z);
        }
        return ComposeCache.packConstraints(i, i2, i3, z);
    }

    Alignment getDensity();

    Alignment2.SliderThumbStyle getHorizontalArrangement();

    Alignment2.VerticalArrangement getVerticalArrangement();

    boolean isReversed();
}
