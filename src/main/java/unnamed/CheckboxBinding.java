/*
 * Data-binding class for a layout with one checkbox. Pending rebinds are tracked in a single
 * dirty-flag field guarded by the instance lock, and observed field changes never mark it dirty.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public final class CheckboxBinding
        extends CheckboxBindingBase {

    /**
     * Maps view ids to slot indices and is filled once in the static block below.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.name, 1);
    }

    @Override
    public final void resetPendingFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; the lock covers only the read.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 under the lock, then requests the rebind outside it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int id, int flags, Object p) {
        return false;
    }

    @Override
    public final boolean onVariableChange(int id, Object p) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    public CheckboxBinding(DataBindingComponent bindingComponent, View root, MaterialCheckBox checkBox) {
        super(bindingComponent, root, checkBox);
    }
}
