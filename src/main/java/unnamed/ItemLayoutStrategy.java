/*
 * Abstract hooks through which item layout code measures, positions and sizes RecyclerView
 * children along one orientation. Subclasses supply the padding, span count, child count,
 * rectangle creation, adjustment and offsets.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemLayoutStrategy
{
    /**
     * Final, so a strategy serves one orientation for its whole life.
     */
    public final int orientation;
    
    public ItemLayoutStrategy(final int orientation) {
        this.orientation = orientation;
    }
    
    public abstract void adjustRects(final RectF p0, final RectF p1, final RectF p2);
    
    public abstract RectF createRect(final float p0, final float p1, final float p2, final float p3);
    
    public abstract int getChildCount();
    
    public abstract float getItemSpan(final RecyclerView.LayoutParams p0);
    
    public abstract int getPaddingEnd();
    
    public abstract int getPaddingStart();
    
    public abstract int getSpanCount();
    
    public abstract int getStartPadding();
    
    public abstract int getEndPadding();
    
    public abstract void layoutChild(final View p0, final int p1, final int p2);
    
    public abstract void measureChildBounds(final View p0, final Rect p1, final float p2, final float p3);
    
    public abstract void offsetRects(final RectF p0, final RectF p1, final RectF p2);
}
