/*
 * Data binding for the recent check-ins layout. The static table maps view ids to slots,
 * mapBindings fills a 7-slot array from the root, and the private constructor hands those slots to
 * the superclass. The class has no bound variables, so its only state is a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and every access is
 * synchronized on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R$id;
import androidx.databinding.DataBindingComponent;

public final class RecentCheckInsBinding extends RecentCheckInsLayoutBinding {
    /**
     * Slot 0 holds the root ConstraintLayout; the six ids below take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R$id.guidelineLeft, 1);
        sViewsWithIds.put(R$id.guidelineRight, 2);
        sViewsWithIds.put(R$id.recentCheckInsRecyclerView, 3);
        sViewsWithIds.put(R$id.emptyRecentCheckInsState, 4);
        sViewsWithIds.put(R$id.emptyRecentCheckInsImage, 5);
        sViewsWithIds.put(R$id.emptyRecentCheckInsTitle, 6);
    }

    public RecentCheckInsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, BaseViewHolder.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RecentCheckInsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 2 and 3 become the Group, the two Guidelines and the RecyclerView of the
        // superclass.
        super(bindingComponent, root, (Group) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (RecyclerView) bindings[3]);
        // -1 marks every flag bit dirty until invalidateAll narrows it to 1.
        mDirtyFlags = -1L;
        ImageView emptyImage = (ImageView) bindings[5];
        TextView emptyTitle = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root tag is set after the layout's own tag is cleared.
        setRootTag(root);
        // Marks the binding dirty and requests the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind is requested after leaving the lock.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
