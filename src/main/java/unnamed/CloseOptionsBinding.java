/*
 * Data binding for the close-options layout, with a single variable: the close text. setVariable
 * with id 84 or setCloseText stores the text, sets dirty bit 1, notifies id 84 and requests a
 * rebind. executeBindings reads and clears the bits under the lock, then writes the text into
 * titleText when bit 1 or 2 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CloseOptionsBinding extends FragmentOptionsLearningBinding {

    /**
     * Maps each layout view id to a fixed slot number.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Bit 1 is set when closeText changes and bit 2 by invalidateAll. Either bit triggers the text
     * update.
     */
    public long mDirtyFlags;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.guidelineLeft, 2);
        sViewIds.put(R.id.guidelineRight, 3);
        sViewIds.put(R.id.layoutTop, 4);
        sViewIds.put(R.id.topView, 5);
        sViewIds.put(R.id.closeoptions, 6);
        sViewIds.put(R.id.separatorView, 7);
        sViewIds.put(R.id.frameLayoutRecyclerView, 8);
        sViewIds.put(R.id.optionsListRecyclerView, 9);
    }

    public CloseOptionsBinding(DataBindingComponent bindingComponent, View root, View separatorView, View topView,
            AppCompatImageView closeOptionsButton, AppCompatTextView titleText, Guideline guidelineLeft,
            Guideline guidelineRight, RecyclerView optionsListRecyclerView) {
        super(bindingComponent, root, separatorView, topView, closeOptionsButton, titleText, guidelineLeft,
                guidelineRight, optionsListRecyclerView);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives mid-pass
        // sets new bits and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String closeText = this.closeText;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, closeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed, so a pending bit 1 is replaced, but bit 2 alone
            // still passes the mask-3 check.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 84 is accepted, and any other id returns false with nothing stored.
        if (84 == variableId) {
            setCloseText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCloseText(final String closeText) {
        this.closeText = closeText;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }
}
