/*
 * Data binding that links the hasItems variable to the visibility of emptyView and listView. When
 * hasItems is true, listView is VISIBLE (0) and emptyView is GONE (8); false or unset gives the
 * reverse. setHasItems and invalidateAll set bits in dirtyFlags under this object's lock and
 * request a rebind. executeBindings then snapshots and clears the bits and applies the
 * visibilities.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;

public final class TeamHeaderBinding extends TeamListBinding {

    /**
     * Maps six layout view ids to the indices 3 through 8.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a hasItems change and bit 2 a full invalidation; executeBindings acts when
     * either is set (mask 3).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teamAppBar, 3);
        sViewsWithIds.put(R.id.statusFilter, 4);
        sViewsWithIds.put(R.id.goalMoreFilter, 5);
        sViewsWithIds.put(R.id.noTitle, 6);
        sViewsWithIds.put(R.id.loadingCenter, 7);
        sViewsWithIds.put(R.id.loadingBottom, 8);
    }

    @Override
    public final void executeBindings() {
        long localDirty;
        // Snapshotting and clearing under the lock means a change made during this pass sets fresh
        // bits and schedules another pass.
        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local so both views get the same value even if hasItems changes
        // mid-pass.
        Boolean loadingBottom = this.hasItems;
        int centerVisibility = 0;
        int teamTitleVisibility = 0;

        long bottomFlag = localDirty & 3L;
        boolean loaded = false;
        if (bottomFlag != 0L) {
            loaded = BaseViewHolder.safeUnbox(loadingBottom);
            if (bottomFlag != 0L) {
                localDirty |= loaded ? 40L : 20L;
            }
            // Traced for hasItems true: listView gets 0 (VISIBLE) and emptyView gets 8 (GONE).
            teamTitleVisibility = loaded ? 0 : 8;
            centerVisibility = loaded ? 8 : 0;
        }

        if ((localDirty & 3L) != 0L) {
            this.emptyView.setVisibility(centerVisibility);
            this.listView.setVisibility(teamTitleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 2, so the next pass re-reads hasItems and reapplies both
            // visibilities.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int bind, Object callback) {
        return false;
    }

    @Override
    public final boolean setVariable(int bind, Object value) {
        // Variable id 65 is the only one accepted; its value must be a Boolean, or the cast throws
        // ClassCastException.
        if (65 == bind) {
            setHasItems((Boolean) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setHasItems(Boolean loading) {
        this.hasItems = loading;
        synchronized (this) {
            // Bit 1 is set under the same lock that executeBindings uses to read and clear the
            // flags.
            dirtyFlags |= 1L;
        }
        // Observers of property 65 are told first, then a rebind is scheduled to update the views.
        notifyPropertyChanged(65);
        requestRebind();
    }

    public TeamHeaderBinding(DataBindingComponent dataBindingComponent, View root, CoordinatorLayout coordinator,
            NestedScrollView scrollView, AppCompatImageView imageView, ProgressBar loadingBar,
            ProgressBar loadingBar1, AppCompatTextView textView, AppCompatTextView textView1,
            AppBarLayout appBarLayout, RecyclerView recyclerView) {
        super(dataBindingComponent, root, coordinator, scrollView, imageView, loadingBar, loadingBar1, textView,
                textView1, appBarLayout, recyclerView);
    }
}
