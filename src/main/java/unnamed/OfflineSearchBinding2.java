/*
 * Data binding for an offline search list layout. It maps nine view ids to slots in a ten-element
 * bindings array and passes those views to ProgressListBinding. There are no variables:
 * executeBindings only clears the dirty flag, and the flag is the only state the lock-guarded
 * methods share.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.databinding.DataBindingComponent;

public final class OfflineSearchBinding2 extends ProgressListBinding {
    /**
     * Slot 0 is not listed here, and the constructor reads it as the root ConstraintLayout.
     */
    public static final SparseIntArray mViewsWithIds;
    /**
     * It starts at -1, and the constructor's invalidateAll then replaces it with 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        mViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.linearProgressBar, 1);
        sparseIntArray.put(R$id.guidelineLeft, 2);
        sparseIntArray.put(R$id.guidelineRight, 3);
        sparseIntArray.put(R$id.resultHeading, 4);
        sparseIntArray.put(R$id.searchEmployeeListRecyclerView, 5);
        sparseIntArray.put(R$id.searchOfflineState, 6);
        sparseIntArray.put(R$id.offlineSearchImage, 7);
        sparseIntArray.put(R$id.offlineSearchTitle, 8);
        sparseIntArray.put(R$id.offlineSearchText, 9);
    }

    public OfflineSearchBinding2(DataBindingComponent bindingComponent, View view) {
        // 10 is the length of the bindings array, matching slots 0 to 9.
        this(bindingComponent, view, BaseViewHolder.mapBindings(bindingComponent, view, 10, null, mViewsWithIds));
    }

    private OfflineSearchBinding2(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Superclass arguments are picked by slot. For example, slot 1, linearProgressBar, is the
        // LinearProgressIndicator, and slot 5 is the RecyclerView.
        super(bindingComponent, view, (Guideline) mapBindings[2], (Guideline) mapBindings[3], (LinearProgressIndicator) mapBindings[1], (ImageView) mapBindings[7], (TextView) mapBindings[9], (TextView) mapBindings[8], (TextView) mapBindings[4], (RecyclerView) mapBindings[5], (Group) mapBindings[6]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // This marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a binding pass only resets the dirty flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are watched, so a field change returns false and triggers no
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id without storing a value.
        return true;
    }
}
