/*
 * Data-binding class for a checklist layout whose only variable is a tint ColorStateList. The
 * constructor maps the views into 15 slots, gives eight of them to ChecklistBinding, clears
 * binding tags and schedules a full bind. Setters and invalidateAll record work in dirtyFlags
 * under the object lock and request a rebind. executeBindings then takes and clears the flags and
 * applies the tint when either bit is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public final class MyChecklistBinding extends ChecklistBinding {

    /**
     * Id-to-slot table for mapBindings; slots 0 and 1, the root ConstraintLayout and the check
     * box, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0x1: tint color changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageViewSort, 2);
        sViewsWithIds.put(R.id.recyclerViewMyChecklist, 3);
        sViewsWithIds.put(R.id.retryButton, 4);
        sViewsWithIds.put(R.id.myChecklistEmptyState, 5);
        sViewsWithIds.put(R.id.noMyChecklistImage, 6);
        sViewsWithIds.put(R.id.noMyChecklistTitle, 7);
        sViewsWithIds.put(R.id.noMyChecklistText, 8);
        sViewsWithIds.put(R.id.offlineMyChecklistState, 9);
        sViewsWithIds.put(R.id.OfflineMyChecklistImage, 10);
        sViewsWithIds.put(R.id.OfflineMyChecklistTitle, 11);
        sViewsWithIds.put(R.id.OfflineMyChecklistText, 12);
        sViewsWithIds.put(R.id.progressBarContainer, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }

    public MyChecklistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BaseViewHolder.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MyChecklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: slot 3 is recyclerViewMyChecklist, passed as a
        // RecyclerView, and slot 13 is progressBarContainer, passed as a FrameLayout.
        super(bindingComponent, root,
                (TextView) bindings[12],
                (TextView) bindings[11],
                (MaterialCheckBox) bindings[1],
                (ImageView) bindings[2],
                (Group) bindings[5],
                (Group) bindings[9],
                (FrameLayout) bindings[13],
                (RecyclerView) bindings[3]);
        this.tintedView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x2, so the first executeBindings applies the tint even
        // before setTintColor is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // An assignment, not an OR, so any pending 0x1 bit is replaced; 0x2 on its own still
            // triggers the tint step.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the tint color; any other id returns false, telling the caller that
        // this binding does not use it.
        if (2 == variableId) {
            setTintColor((ColorStateList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTintColor(ColorStateList TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            // Set under the lock, so a concurrent executeBindings either sees this bit in its
            // snapshot or a later pass picks it up.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made while the views update set fresh
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorStateList tintColor = this.tintColor;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingHelper.setTint(this.tintedView, tintColor);
        }
    }
}
