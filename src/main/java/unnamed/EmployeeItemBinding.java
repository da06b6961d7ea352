/*
 * Data binding for an employee list row with an image, a name, a position and a next icon. The row
 * has no bindable variables. The dirty flag starts at 0, because the constructor does not call
 * invalidateAll. invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 * Four view ids are mapped to slots 1 to 4, but the constructor takes only the image and two text
 * views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class EmployeeItemBinding extends ImageTextViewHolder {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.employeeImage, 1);
        sparseIntArray.put(R.id.employeeName, 2);
        sparseIntArray.put(R.id.employeePosition, 3);
        sparseIntArray.put(R.id.observationCheckListNextIcon, 4);
    }

    @Override
    public final void executeBindings() {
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
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Always false: there are no observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every variable id without storing it.
        return true;
    }

    public EmployeeItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, imageView, textView, textView2);
    }
}
