/*
 * Data binding for a curriculum items list that binds no variables. It only tracks a dirty flag
 * under the object's lock and requests a rebind when invalidated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.common.LearningRecyclerView;
import androidx.databinding.DataBindingComponent;

public final class ViewBinding extends CurriculumItemsListBinding {

    /**
     * Maps two view ids to the values 3 and 4 in a static table filled once at class load.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        VIEW_IDS = sparseArray;
        sparseArray.put(R$id.curriculumItemsRecyclerview, 3);
        VIEW_IDS.put(R$id.indeterminateProgressBar, 4);
    }

    public ViewBinding(DataBindingComponent bindingComponent, View rootView, ConstraintLayout rootLayout, LearningRecyclerView itemsRecyclerView, ProgressBar indeterminateProgressBar, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, rootView, rootLayout, itemsRecyclerView, indeterminateProgressBar, swipeRefreshLayout);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding step; nothing is written to the views.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is set under the lock, and requestRebind is called only after the lock is
        // released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
