/*
 * Data binding for a row holding a title and a value text view. The static idMap registers their
 * ids as 1 and 2. dirtyFlags tracks pending work under the binding's lock: invalidateAll sets it
 * and asks for a rebind, unbind clears it, and hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class TitleRowBinding extends BaseDataBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(R.id.title, 1);
        idMap.put(R.id.titleValue, 2);
    }

    public TitleRowBinding(DataBindingComponent bindingComponent, View divider, TextView textView, TextView textView2) {
        super(bindingComponent, divider, textView, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the synchronized block, so the rebind request is made without holding this
        // binding's lock.
        requestRebind();
    }

    @Override
    public final void unbind() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
    public final boolean onFieldChange(int i, int i2, Object object) {
        // Returns false for every field id and never touches dirtyFlags, so field changes never
        // schedule a rebind.
        return false;
    }

    @Override
    public final boolean onLocalFieldChange(int i, Object obj) {
        return true;
    }
}
