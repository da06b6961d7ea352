/*
 * Adapts a DragState's layout info to PageSelection: the total item count, the first and last
 * visible indices, whether anything is visible, and a forced remeasure on release.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class PageSelectionAdapter implements PageSelection
{
    public final DragState owner;

    public PageSelectionAdapter(DragState page)
    {
        this.owner = page;
    }

    @Override // unnamed.PageSelection
    public final int getItemCount()
    {
        return this.owner.getLayoutInfo().getTotalItemsCount();
    }

    @Override // unnamed.PageSelection
    public final int getLastIndex()
    {
        // CollectionsKt.last throws NoSuchElementException when no items are visible, so hasItems
        // should be checked first.
        return CollectionsKt.last(this.owner.getLayoutInfo().getVisibleItemsInfo()).getIndex();
    }

    @Override // unnamed.PageSelection
    public final boolean hasItems()
    {
        return !((Collection) this.owner.getLayoutInfo().getVisibleItemsInfo()).isEmpty();
    }

    @Override // unnamed.PageSelection
    public final int getCurrentPosition()
    {
        return owner.getFirstVisibleItemIndex();
    }

    @Override // unnamed.PageSelection
    public final void release()
    {
        // Remeasure is forced only when a remeasurement handle has been attached; otherwise
        // release does nothing.
        if (this.owner.remeasurement != null)
        {
            this.owner.remeasurement.forceRemeasure();
        }
    }
}
