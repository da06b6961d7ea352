/*
 * Data-binding class for a training section row. Its static table gives five view ids the numbers
 * 1 to 5. Dirty flags are guarded by the instance lock. requestRebind marks the binding dirty and
 * then runs pending bindings immediately. Variable ids 81 and 82 are accepted when the value is an
 * Integer, and field changes are never observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.zalnovik.learning.R$id;
import androidx.databinding.DataBindingComponent;

public final class TrainingSectionBinding extends TrainingSectionBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.progressLayout, 1);
        sViewsWithIds.put(R$id.trainingRowLayout, 2);
        sViewsWithIds.put(R$id.trainingSectionTitle, 3);
        sViewsWithIds.put(R$id.trainingSectionStatus, 4);
        sViewsWithIds.put(R$id.sectionMore, 5);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // 4L is the only dirty bit set here. Any non-zero value makes hasPendingBindings
            // report true until clearDirtyFlags runs.
            this.mDirtyFlags = 4L;
        }
        // Called outside the synchronized block, so the lock is not held while the bindings
        // execute.
        executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Returning false means no observed field change triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // The cast and getClass make a non-Integer value throw ClassCastException and a null throw
        // NullPointerException. Ids other than 81 and 82 return false.
        if (81 == i) {
            ((Integer) obj).getClass();
            return true;
        } else if (82 != i) {
            return false;
        } else {
            ((Integer) obj).getClass();
            return true;
        }
    }

    public TrainingSectionBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, textView, textView2);
    }
}
