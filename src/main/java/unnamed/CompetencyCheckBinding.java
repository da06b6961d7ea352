/*
 * Data binding for a row with one competency checkbox. It binds no variables, so it only tracks a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.zalnovik.learning.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public final class CompetencyCheckBinding extends CompetencyRowBinding {
    public static final SparseIntArray checkIds = new SparseIntArray();
    public long dirtyState;

    static {
        checkIds.put(R.id.checkBoxCompetency, 1);
    }

    @Override
    public final void invalidateAll() {
        // The flag is read and written under the instance lock, so hasPendingBindings sees the
        // value set before requestRebind.
        synchronized (this) {
            this.dirtyState = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyState != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyState = 0;
        }
    }

    public CompetencyCheckBinding(DataBindingComponent component, View root, MaterialCheckBox checkBoxCompetency) {
        super(component, root, checkBoxCompetency);
    }

    @Override
    public final boolean setVariable(int localFieldId, Object variable) {
        // Reports every variable as handled even though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
