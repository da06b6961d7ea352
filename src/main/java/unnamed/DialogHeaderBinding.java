/*
 * Data binding for a dialog header layout that shows one string. The constructor collects nine
 * views into an array using VIEW_ID_TO_INDEX, hands them to ContentRowHolder and requests a first
 * rebind. setTitle, or setVariable with id 83, stores the string and sets a dirty bit.
 * executeBindings clears the flags under the object's lock and writes the string into detailView
 * when a bit in 0x3 was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class DialogHeaderBinding extends ContentRowHolder {

    /**
     * Maps layout ids to slots 2 to 8; slot 0 is cast as the root ConstraintLayout and slot 1 as a
     * text view, and neither is listed here.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's requestRebind replaces this with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_TO_INDEX.put(R.id.guidelineLeft, 2);
        VIEW_ID_TO_INDEX.put(R.id.guidelineRight, 3);
        VIEW_ID_TO_INDEX.put(R.id.layoutTop, 4);
        VIEW_ID_TO_INDEX.put(R.id.topView, 5);
        VIEW_ID_TO_INDEX.put(R.id.buttonClose, 6);
        VIEW_ID_TO_INDEX.put(R.id.separatorView, 7);
        VIEW_ID_TO_INDEX.put(R.id.textViewGenericDesc, 8);
    }

    public DialogHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    // Receives the views found once in the inflated layout.
    private DialogHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[6],
                (Guideline) bindings[2], (Guideline) bindings[3],
                (View) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1],
                (View) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.detailView.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    private static Object[] bindings(DataBindingComponent bindings,
                                     View root) {
        // 9 is the slot count, matching indexes 0 to 8.
        return BaseBinding.mapBindings(bindings, root, 9,
                null, VIEW_ID_TO_INDEX);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setTitle that lands after the clear still
        // leaves its bit set for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        // 0x1 comes from setTitle and 0x2 from requestRebind; either one rewrites the text.
        if ((dirtyFlags & 0x3L) != 0)   {
            this.detailView.setText(subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.notifyRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId,
                                       int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (83 == variableId) {
            this.setTitle((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String title) {
        // The field is set before the dirty bit, so the pass that notifyRebind triggers reads the
        // new string.
        this.subtitle = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(83);
        this.notifyRebind();
    }
}
