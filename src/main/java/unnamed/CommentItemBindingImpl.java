/*
 * Data-binding class for a comment row whose pending-work state is one dirtyFlags word, read and
 * written under the instance lock. requestRebind marks it dirty and schedules a rebind,
 * hasPendingBindings reports whether it is non-zero, and clearDirtyFlags zeroes it; no variable or
 * field change sets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class CommentItemBindingImpl extends CommentItemBinding {

    // Maps the layout's view ids to their binding indices
    public static final SparseIntArray VIEW_IDS;
    /**
     * Zero means nothing is pending; requestRebind sets it to 1.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.textViewUserName, 1);
        VIEW_IDS.put(R.id.imageView4, 2);
        VIEW_IDS.put(R.id.textViewDateTime, 3);
        VIEW_IDS.put(R.id.barrier, 4);
        VIEW_IDS.put(R.id.textViewComment, 5);
        VIEW_IDS.put(R.id.imageViewMoreOptions, 6);
    }

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView4, AppCompatTextView textViewUserName, AppCompatTextView textViewDateTime, AppCompatTextView textViewComment) {
        super(bindingComponent, root, imageView4, textViewUserName, textViewDateTime, textViewComment);
    }

    @Override
    public final void clearDirtyFlags() {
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

        // Reached only when the flags were non-zero inside the lock.
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Scheduling runs after the lock is released, so the binding's monitor is not held while
        // the rebind is queued.
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int localFieldId, Object object) {
        // No observed field ever marks the binding dirty.
        return false;
    }

    @Override
    public final boolean onVariableSet(int variableId, Object value) {
        // Every variable id is reported as handled, and the value is not stored.
        return true;
    }
}
