/*
 * A data-binding class for the active check-ins screen. Its static table gives each child view id
 * a slot in an eight-entry bindings array, and the constructor passes some of those slots to the
 * base class. The dirty-flag field tracks whether a rebind is pending. The class declares no
 * variables or observed fields, so a rebind only clears the flag.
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

public final class ActiveCheckInsBinding extends CheckInsListViewHolder {
    /**
     * Maps view ids to slots in the bindings array; slot 0 is left for the root ConstraintLayout,
     * so the ids fill slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activeCheckIns, 1);
        sparseIntArray.put(R.id.activeCheckInsRecyclerView, 2);
        sparseIntArray.put(R.id.emptyCheckInsState, 3);
        sparseIntArray.put(R.id.emptyCheckInsImage, 4);
        sparseIntArray.put(R.id.emptyCheckInsTitle, 5);
        sparseIntArray.put(R.id.progressBarContainer, 6);
        sparseIntArray.put(R.id.progressBar, 7);
    }

    public ActiveCheckInsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 8 is the slot count: the root plus the seven mapped ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    // Takes the mapped child views so they can be handed to the base constructor
    private ActiveCheckInsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 4 (emptyCheckInsImage) and 7 (progressBar) are not passed to the base constructor;
        // every other mapped slot is, by index.
        super(dataBindingComponent, view, (FrameLayout) bindings[1], (RecyclerView) bindings[2], (Group) bindings[3], (TextView) bindings[5], (FrameLayout) bindings[6]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and requests a rebind, so the first frame runs executeBindings and
        // clears them to 0.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
