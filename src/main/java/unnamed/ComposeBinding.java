/*
 * Data binding for a layout holding a ComposeView and an included progress layout, with no
 * bindable variables. Only one dirty bit is used: requestRebind sets it and schedules a pass, and
 * executeBindings just clears it, so hasPendingBindings reports true only between the two.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;

public final class ComposeBinding extends ComposeViewHolder {
    /**
     * Maps view ids to their slots in the bound-view array, with the progress layout at 1 and the
     * ComposeView at 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutCircleProgress, 1);
        sViewsWithIds.put(R.id.composeView, 2);
    }

    public ComposeBinding(DataBindingComponent dataBindingComponent, View view, ComposeView composeView, ProgressLayoutBinding progressBinding) {
        super(dataBindingComponent, view, composeView, progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        scheduleRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
