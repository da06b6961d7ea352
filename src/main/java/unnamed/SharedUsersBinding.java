/*
 * Data binding for four shared-user image views that have no binding expressions. VIEW_IDS maps
 * each view id to its slot, and dirtyFlags only records whether a rebind is pending. invalidateAll
 * sets the flag and requests a rebind, and executeBindings simply clears it. Field changes and
 * variables never set the flag.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class SharedUsersBinding extends IconBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 4 run opposite to the name numbers: sharedUser4 takes slot 1 and sharedUser1
        // slot 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sharedUser4, 1);
        VIEW_IDS.put(R.id.sharedUser3, 2);
        VIEW_IDS.put(R.id.sharedUser2, 3);
        VIEW_IDS.put(R.id.sharedUser1, 4);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 stands for a full invalidation; no other bits are used.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all binding does, since no view here depends on a variable.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // No observed fields exist, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled without storing or casting the value.
        return true;
    }

    public SharedUsersBinding(DataBindingComponent dataBindingComponent, View root, ImageView sharedUser4,
                              ImageView sharedUser3, ImageView sharedUser2, ImageView sharedUser1) {
        super(dataBindingComponent, root, sharedUser4, sharedUser3, sharedUser2, sharedUser1);
    }
}
