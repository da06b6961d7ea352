package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnovik.learning.R$id;
import com.google.android.material.card.MaterialCardView;

public final class MeetingItemBinding extends CardItemBindingBase {
    /**
     * Maps three view ids to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0; requestRebind sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R$id.meeetingDate, 1);
        sViewsWithIds.put(R$id.statusText, 2);
        sViewsWithIds.put(R$id.nextIcon, 3);
    }

    @Override
    public final void executeBindings() {
        // There are no variables, so a pass only clears the flags.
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
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        scheduleBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and ignores the value, so callers never see an id as unknown.
        return true;
    }

    public MeetingItemBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView button, MaterialCardView layer, AppCompatTextView overlayBlacklisted) {
        super(bindingComponent, root, button, layer, overlayBlacklisted);
    }
}
