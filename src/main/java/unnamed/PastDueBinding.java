/*
 * Concrete data binding for a past-due list screen, built on LearningListBinding with a progress
 * bar, two guidelines, a swipe-refresh layout and a recycler view. pendingFlags records whether a
 * rebind is due: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. It binds no variables and observes no fields, so nothing but
 * invalidateAll marks it dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R;
import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;

public final class PastDueBinding extends LearningListBinding {
    /**
     * Maps layout view ids to their slots in the binding's view list, filled once in the static
     * initializer.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.guidelineLeft, 3);
        sparseIntArray.put(R.id.guidelineRight, 4);
        sparseIntArray.put(R.id.pastDueSwipeRefresh, 5);
        sparseIntArray.put(R.id.pastDueRecyclerView, 6);
        sparseIntArray.put(R.id.indeterminateProgressBar, 7);
    }

    public PastDueBinding(DataBindingComponent component, View view, ProgressBar progressBar,
                           Guideline leftGuideline, Guideline rightGuideline,
                           SwipeRefreshLayout swipeRefreshLayout, LearningRecyclerView recyclerView) {
        super(component, view, progressBar, leftGuideline, rightGuideline, swipeRefreshLayout, recyclerView);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps the
        // flag consistent across threads.
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // The rebind is requested outside the lock and after the flag is set, so a rebind that
        // runs finds the flag already pending.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object otherObj, int fieldId) {
        // With no observed fields, a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int localFieldId, Object obj) {
        // Returns true for any id and value without storing anything.
        return true;
    }
}
