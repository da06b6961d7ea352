/*
 * Places content at an anchor shifted by a fixed packed offset, working each axis separately and
 * packing the two results back into one long.
 */
package unnamed;

public final class PackedOffsetAligner implements ComposeStateHolder {

    // x in the high 32 bits, y in the low 32 bits
    public final long offset;

    public PackedOffsetAligner(long offset) {
        this.offset = offset;
    }

    @Override // unnamed.ComposeStateHolder
    public final long placeOffset(AnchorBounds anchorBounds, long boundsSize, LayoutDirection layoutDirection, long contentSize) {
        int i = anchorBounds.left;
        long j3 = this.offset;
        // For example, offset (5<<32)|7 with anchor left 10 and top 20 passes 15 and 27. Only the
        // horizontal call depends on layout direction; the vertical one always gets true.
        return IntPacker.pack(
                FutureUtils2.computeScrollDelta(i + ((int) (j3 >> 32)), (int) (contentSize >> 32), (int) (boundsSize >> 32), layoutDirection == LayoutDirection.Ltr),
                FutureUtils2.computeScrollDelta(anchorBounds.top + ((int) (j3 & 4294967295L)), (int) (contentSize & 4294967295L), (int) (boundsSize & 4294967295L), true));
    }
}
