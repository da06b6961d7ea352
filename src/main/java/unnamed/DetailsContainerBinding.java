/*
 * Data-binding class for a details layout that tracks only a dirty-flag word. invalidateAllFlags
 * sets the word to 1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * clearDirtyFlags resets it to 0. All three lock on this instance.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;

public final class DetailsContainerBinding extends BaseDetailsBinding {
    public static final SparseIntArray detailsContainerIndexes;
    public long mDirtyFlags;

    public DetailsContainerBinding(DataBindingComponent component, View view, ScrollableSeatsBinding scrollableSeats, NestedScrollView eventDetailsContainer) {
        super(component, view, scrollableSeats, eventDetailsContainer);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        detailsContainerIndexes = sparseIntArray;
        // Only one view id is indexed, at slot 1.
        sparseIntArray.put(R.id.detailsContainerModernized, 1);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAllFlags() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind is called after the synchronized block ends, so it runs without holding
        // this instance's lock.
        requestRebind();
    }

    @Override
    public final boolean handleFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariableValue(int i, Object obj) {
        // Any variable id and value is accepted and reported as handled, and nothing is stored.
        return true;
    }
}
