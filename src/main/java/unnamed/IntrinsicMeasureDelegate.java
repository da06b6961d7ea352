/*
 * Adapts IndexedItems to RowProvider. The intrinsic-size and parent-data queries pass straight
 * through. getRowById turns packed constraints into a FixedSizeNode sized by one intrinsic
 * measurement, chosen by dimension and mode.
 */
package unnamed;

public final class IntrinsicMeasureDelegate implements RowProvider {
    public final IndexedItems items;
    public final MinMaxMode mode;
    public final Dimension dimension;

    public IntrinsicMeasureDelegate(IndexedItems indexedItems, MinMaxMode minMaxMode, Dimension dimension2) {
        this.items = indexedItems;
        this.mode = minMaxMode;
        this.dimension = dimension2;
    }

    @Override // unnamed.RowProvider
    public final int maxIntrinsicHeight(int i) {
        return this.items.maxIntrinsicHeight(i);
    }

    @Override // unnamed.RowProvider
    public final int maxIntrinsicWidth(int i) {
        return this.items.maxIntrinsicWidth(i);
    }

    @Override // unnamed.RowProvider
    public final int minIntrinsicHeight(int i) {
        return this.items.minIntrinsicHeight(i);
    }

    @Override // unnamed.RowProvider
    public final int minIntrinsicWidth(int i) {
        return this.items.minIntrinsicWidth(i);
    }

    @Override // unnamed.RowProvider
    public final Object getParentData() {
        return this.items.getParentData();
    }

    @Override // unnamed.RowProvider
    public final Placeable getRowById(long j) {
        // For Width, the node's width is the min or max intrinsic width at the constraint's max
        // height. Its height is that max height when it is bounded, otherwise 32767.
        if (this.dimension == Dimension.Width) {
            return new FixedSizeNode(this.mode == MinMaxMode.Max ? this.items.maxIntrinsicWidth(Constraints2.maxHeight(j)) : this.items.minIntrinsicWidth(Constraints2.maxHeight(j)), Constraints2.hasBoundedHeight(j) ? Constraints2.maxHeight(j) : 32767);
        }
        // Otherwise the roles swap: the width is the max width when bounded, otherwise 32767, and
        // the height is the chosen intrinsic height at that max width.
        return new FixedSizeNode(Constraints2.hasBoundedWidth(j) ? Constraints2.maxWidth(j) : 32767, this.mode == MinMaxMode.Max ? this.items.maxIntrinsicHeight(Constraints2.maxWidth(j)) : this.items.minIntrinsicHeight(Constraints2.maxWidth(j)));
    }
}
