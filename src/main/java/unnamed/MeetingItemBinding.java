/*
 * Data-binding class for a check-in meeting card that has no bound variables. executeBindings only
 * clears the dirty flags, and setVariable accepts any id without storing anything. bind looks up
 * the views, builds the binding, and calls invalidateAll, which sets the flag and requests a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnovik.learning.R;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public final class MeetingItemBinding extends CardItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.meeetingDate, 1);
        sViewsWithIds.put(R.id.statusText, 2);
        sViewsWithIds.put(R.id.nextIcon, 3);
    }

    @Override
    protected final void executeBindings() {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id, so any variable is reported as handled although no value is
        // kept.
        return true;
    }

    public MeetingItemBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView button, MaterialCardView layer, AppCompatTextView overlayBlacklisted) {
        // The base class receives the date text as button, the card as layer and the status text
        // as overlayBlacklisted.
        super(bindingComponent, root, button, layer, overlayBlacklisted);
    }

    /**
     * Binds an inflated item_checkin_meeting: the card is the root, slot 1 the date, slot 2 the status.
     */
    public static MeetingItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // findViewById's generic return is inferred as AppCompatTextView here, so a view of
        // another type at those ids throws ClassCastException.
        MeetingItemBinding binding = new MeetingItemBinding(bindingComponent, root,
                root.findViewById(R.id.meeetingDate), (MaterialCardView) root, root.findViewById(R.id.statusText));
        // Marks the binding dirty and requests a rebind, so the first pass runs and clears the
        // flag.
        binding.invalidateAll();
        return binding;
    }
}
