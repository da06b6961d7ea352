/*
 * Adapts a carousel's scroll state to LayoutAdapter. It reads the viewport size along the main
 * axis, turns page position into a pixel scroll offset, adds up content padding and reports the
 * page range in forward or reverse order. Scrolling is delegated to a suspending page scroll.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.math.MathKt;

public final class OrientedLayoutAdapter implements LayoutAdapter
{
    public final boolean reverse;
    public final CarouselItemState scrollState;

    public OrientedLayoutAdapter(CarouselItemState carouselState, boolean reverse)
    {
        this.scrollState = carouselState;
        this.reverse = reverse;
    }

    @Override // unnamed.LayoutAdapter
    public final int getMainAxisSize()
    {
        Orientation orientation = this.scrollState.getLayoutInfo().getOrientation();
        // The viewport size is packed into one long. Vertical layouts take the low 32 bits and
        // other orientations the high 32 bits. For example 0x0000043800000780 gives 1920 when
        // vertical and 1080 when horizontal.
        return (int) (orientation == Orientation.Vertical ?
                this.scrollState.getLayoutInfo().getViewportSize() & 4294967295L :
                this.scrollState.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override // unnamed.LayoutAdapter
    public final float getScrollOffset()
    {
        // The offset is the whole pages times the page stride plus the rounded fraction of one
        // stride. Page 3 with stride 400 and fraction 0.25 gives 1200 + 100 = 1300.
        long anchorTimesItem = (long) this.scrollState.getCurrentPage() * this.scrollState.getPageSizeWithSpacing();
        float offsetTimesItem = this.scrollState.getCurrentPageOffsetFraction() * this.scrollState.getPageSizeWithSpacing();
        return MathKt.roundToLong(offsetTimesItem) + anchorTimesItem;
    }

    @Override // unnamed.LayoutAdapter
    public final int getEndOffset()
    {
        int beforePadding = this.scrollState.getLayoutInfo().getBeforeContentPadding();
        return this.scrollState.getLayoutInfo().getAfterContentPadding() + beforePadding;
    }

    @Override // unnamed.LayoutAdapter
    public final float getItemFraction()
    {
        return LayoutMath.fraction(this.scrollState.getLayoutInfo(), this.scrollState.getPageCount());
    }

    @Override // unnamed.LayoutAdapter
    public final IntRange2 getSpanCount()
    {
        // Reverse mode swaps the bounds, giving (count, 1) instead of (1, count).
        return this.reverse ?
                new IntRange2(this.scrollState.getPageCount(), 1) :
                new IntRange2(1, this.scrollState.getPageCount());
    }

    @Override // unnamed.LayoutAdapter
    public final Object scrollToItem(int position, DelayedFetchCoroutine continuation)
    {
        Object t = DatabaseWriter.scrollToPage(this.scrollState, position, continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; otherwise the scroll finished
        // at once and Unit is returned.
        return t == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? t : Unit.INSTANCE;
    }
}
