/*
 * A data-binding holder for a list layout with two RecyclerViews. dirtyFlags records pending work
 * and is guarded by synchronizing on this. requestRebind sets it to 2 and runs executeBindings,
 * clearDirtyFlags zeroes it, and hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class ListViewHolder extends RecyclerViewHolder {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    @Override
    public final void clearDirtyFlags() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized(this) {
            // The flag is set under the lock, but executeBindings runs after the lock is released.
            this.dirtyFlags = 2L;
        }
        executeBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 84 is accepted, and its value must be a String or the cast throws. Any
        // other id returns false.
        if (84 == variableId) {
            String var = (String)value;
            return true;
        }
        return false;
    }

    public ListViewHolder(Sh0 bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    static {
        idToIndex = new SparseIntArray();
        // Maps the two RecyclerView ids to indexes 1 and 2.
        idToIndex.put(R.id.frameLayoutRecyclerView, 1);
        idToIndex.put(R.id.optionsListRecyclerView, 2);
    }
}
