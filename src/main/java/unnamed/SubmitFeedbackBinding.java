/*
 * Data-binding class for a dialog layout with a title, message, e-sign text field, divider, close
 * icon and submit button. The static table maps those view IDs to binding slots 1 to 6, slot 0
 * being the root ConstraintLayout, and the constructor hands the located views to the base
 * binding. It has no variables, so executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.R;
import com.zalnovik.learning.ui.CustomTextView;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public final class SubmitFeedbackBinding extends ESignatureDialogBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textViewTitle, 1);
        sViewsWithIds.put(R.id.textViewMessage, 2);
        sViewsWithIds.put(R.id.editTextESign, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
        sViewsWithIds.put(R.id.imageViewClose, 5);
        sViewsWithIds.put(R.id.buttonSubmitOrNext, 6);
    }

    public SubmitFeedbackBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings scans the view tree into a 7-entry array that holds the six IDs listed in
        // sViewsWithIds plus the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private SubmitFeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (MaterialButton) objArr[6], (AppCompatEditText) objArr[3], (AppCompatImageView) objArr[5], (CustomTextView) objArr[2], (AppCompatTextView) objArr[1], (View) objArr[4]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // invalidateAll sets the dirty flag to 1 and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true, while storing nothing.
        return true;
    }
}
