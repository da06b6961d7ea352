/*
 * Records one line of a flex layout: its item counts, sizes, weights, start and end positions, and
 * the bounding box of the children placed on it. includeChildBounds grows that box one child at a
 * time.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class FlexLine
{
    public float averageWeight;
    public int crossSize;
    public int dividerLength;
    public int endPosition;
    public int firstIndex;
    public int gapCount;
    public final ArrayList items;
    public int itemCount;
    public boolean isFull;
    public boolean isWrapped;
    public int lastIndex;
    public int mainSize;
    public int maxBottom;
    public int maxRight;
    public int minLeft;
    public int minTop;
    public int startPosition;
    public float totalWeight;
    
    public FlexLine() {
        // The bounds start at opposite extremes so that the first child's edges replace them
        // through min and max; a line with no children keeps these extreme values.
        this.minLeft = Integer.MAX_VALUE;
        this.minTop = Integer.MAX_VALUE;
        this.maxRight = Integer.MIN_VALUE;
        this.maxBottom = Integer.MIN_VALUE;
        this.items = new ArrayList();
    }
    
    public final int getMainSize() {
        // Main size is the span between the two positions; for example, start 40 and end 160 give
        // 120.
        return this.endPosition - this.startPosition;
    }
    
    /**
     * Grows the box to cover the child. Left and top are moved out by the child's margin plus n
     * or n2, right and bottom by its margin plus n3 or n4.
     */
    public final void includeChildBounds(final View view, final int n, final int n2, final int n3, final int n4) {
        // The child's layout params must be FlexLayoutParams, or the cast throws
        // ClassCastException.
        final FlexLayoutParams layoutParams = (FlexLayoutParams)view.getLayoutParams();
        this.minLeft = Math.min(this.minLeft, view.getLeft() - layoutParams.getMarginLeft() - n);
        this.minTop = Math.min(this.minTop, view.getTop() - layoutParams.getMarginTop() - n2);
        this.maxRight = Math.max(this.maxRight, view.getRight() + layoutParams.getMarginRight() + n3);
        this.maxBottom = Math.max(this.maxBottom, view.getBottom() + layoutParams.getMarginBottom() + n4);
    }
}
