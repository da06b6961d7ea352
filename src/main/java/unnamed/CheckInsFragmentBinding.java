/*
 * Concrete data binding for the check-ins layout, which has no bound variables. The static table
 * maps view ids to slots in the array that mapBindings fills, and the private constructor passes
 * those views to the superclass. The dirty-flag methods only track whether a rebind is pending,
 * and executeBindings clears the flags without touching any view. setVariable reports success for
 * every id, and onFieldChange ignores every change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class CheckInsFragmentBinding extends CheckInsListViewHolder {
    /**
     * Slot 0 is the root view, so entries start at 1. Seven ids fill slots 1 to 7, which is why
     * mapBindings is asked for an array of 8.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.archivedCheckIns, 1);
        CheckInsFragmentBinding.sViewsWithIds.put(R.id.archivedCheckInsRecyclerView, 2);
        CheckInsFragmentBinding.sViewsWithIds.put(R.id.emptyCheckInsState, 3);
        CheckInsFragmentBinding.sViewsWithIds.put(R.id.emptyCheckInsImage, 4);
        CheckInsFragmentBinding.sViewsWithIds.put(R.id.emptyCheckInsTitle, 5);
        CheckInsFragmentBinding.sViewsWithIds.put(R.id.progressBarContainer, 6);
        CheckInsFragmentBinding.sViewsWithIds.put(R.id.progressBar, 7);
    }

    public CheckInsFragmentBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 8, null, CheckInsFragmentBinding.sViewsWithIds));
    }

    private CheckInsFragmentBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Only slots 1, 2, 3, 5 and 6 reach the superclass. The views in slots 4 and 7 are mapped,
        // but this binding does not keep them.
        super(component, view, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (Group) bindings[3], (TextView) bindings[5], (FrameLayout) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // All bits are set until invalidateAll narrows them to 1, so the binding counts as pending
        // from the start.
        this.mDirtyFlags = -1L;
        // Links this binding to its root view before invalidateAll requests the first rebind.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Clearing the flags is all the work done here. After this, hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing it in, because 1 is the only flag value used after
            // construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field, so a change to an observed field never marks the binding
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id without storing the value, so a caller always sees success.
        return true;
    }
}
