/*
 * Concrete binding for a list screen with a swipe-refresh RecyclerView, a progress bar and two
 * guidelines. The constructor maps the inflated views into an eight-slot array and hands five of
 * them to LearningListBinding. It then clears the tags on the root and a frame, and binds an
 * optional empty-state view. It binds no variables, so its dirty flag only records whether a
 * rebind is pending, and applyBindings just clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R;
import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;

public final class NoDueItemsBinding extends LearningListBinding {

    /**
     * Maps view ids to slots 3 to 7 of the bindings array. Slots 0 to 2 are not listed here; the
     * constructor reads them as the root layout, a FrameLayout and the optional empty-state view.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.guidelineLeft, 3);
        VIEW_ID_MAP.put(R.id.guidelineRight, 4);
        VIEW_ID_MAP.put(R.id.noDueSwipeRefresh, 5);
        VIEW_ID_MAP.put(R.id.noDueRecyclerView, 6);
        VIEW_ID_MAP.put(R.id.indeterminateProgressBar, 7);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public NoDueItemsBinding(DataBindingComponent component, View view) {
        // The 8 matches slots 0 to 7, which are the ones read by the private constructor.
        this(component, view, BaseViewHolder.mapBindings(component, view, 8, null, VIEW_ID_MAP));
    }

    private NoDueItemsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a view of another type in a
        // slot throws ClassCastException here.
        super(component, view
                , (ProgressBar) bindings[7]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (SwipeRefreshLayout) bindings[5]
                , (LearningRecyclerView) bindings[6]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Slot 2 may be null, and in that case no EmptyStateBinding is made.
        Object emptyStateView = bindings[2];
        if (emptyStateView != null) {
            EmptyStateBinding.bind((View) emptyStateView);
        }
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind as the last step of construction.
        invalidateAll();
    }

    @Override
    public final void applyBindings() {
        synchronized(this) {
            // Clears the flag without touching any view, because this binding has nothing to
            // write.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingChanges() {
        synchronized(this) {
            // Returns true for any nonzero flag, which includes the initial -1 and the 1 set by
            // invalidateAll.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChanged(int localFieldId, int fieldId, Object object) {
        // Returns false for every change, so no observed field ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }
}
