/*
 * Binding for a layout with tabs and a pager that has no variables or expressions. It only finds
 * the views and passes them to PlaylistBinding. Its dirty flags just track whether the one
 * full-rebind pass has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public final class PlaylistTabsBinding extends PlaylistBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers for mapBindings; slot 0 is the root ConstraintLayout.
        sparseIntArray.put(R.id.guidelineLeft, 1);
        sViewsWithIds.put(R.id.guidelineRight, 2);
        sViewsWithIds.put(R.id.tabsForPlaylist, 3);
        sViewsWithIds.put(R.id.playlistTabViewPager, 4);
    }

    public PlaylistTabsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 5 slots: the root plus the four ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private PlaylistTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes the pager from slot 4 before the tab layout from slot 3.
        super(dataBindingComponent, view, (Guideline) objArr[1], (Guideline) objArr[2], (ViewPager2) objArr[4], (TabLayout) objArr[3]);
        // All bits are set here, and invalidateAll below replaces them with bit 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only clears the flags, so hasPendingBindings becomes false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
}
