/*
 * Data binding for an options bottom sheet layout whose one variable, title, fills the
 * AppCompatTextView in slot 1. setTitle, or setVariable with id 84, stores the title, sets dirty
 * bit 1 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * writes the title when bit 1 or bit 2 is set. invalidateAll sets bit 2, so the title is applied
 * even without a title change.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OptionsBottomSheetBinding extends ChapterViewBinding {
    /**
     * Slots 0 and 1 are not listed here. The constructor reads them as the root ConstraintLayout
     * and the title AppCompatTextView.
     */
    public static final SparseIntArray mViewsWithIds;
    /**
     * It starts at -1 until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        mViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineLeft, 2);
        sparseIntArray.put(R.id.guidelineRight, 3);
        sparseIntArray.put(R.id.optionsToolbar, 4);
        sparseIntArray.put(R.id.topView, 5);
        sparseIntArray.put(R.id.closeoptions, 6);
        sparseIntArray.put(R.id.separatorView, 7);
        sparseIntArray.put(R.id.frameLayoutRecyclerView, 8);
        sparseIntArray.put(R.id.optionsListRecyclerView, 9);
    }

    public OptionsBottomSheetBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, BaseViewHolder.mapBindings(bindingComponent, view, 10, null, mViewsWithIds));
    }

    private OptionsBottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (View) mapBindings[7], (View) mapBindings[5], (AppCompatImageView) mapBindings[6], (AppCompatTextView) mapBindings[1], (Guideline) mapBindings[2], (Guideline) mapBindings[3], (RecyclerView) mapBindings[9]);
        AppCompatImageView closeButton = (AppCompatImageView) mapBindings[6];
        FrameLayout recyclerFrame = (FrameLayout) mapBindings[8];
        Guideline guidelineLeft = (Guideline) mapBindings[2];
        Guideline guidelineRight = (Guideline) mapBindings[3];
        RecyclerView optionsList = (RecyclerView) mapBindings[9];
        AppCompatTextView titleText = (AppCompatTextView) mapBindings[1];
        ConstraintLayout toolbar = (ConstraintLayout) mapBindings[4];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // This schedules a first pass with flag 2, so the title is applied even if setTitle was
        // never called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting the flags under one lock means a setTitle during the pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        // Mask 3 covers bit 1 from setTitle and bit 2 from invalidateAll. After construction the
        // flags are 2, and 2 & 3 = 2, so the title is written.
        if ((dirtyFlags & 3) != 0) {
            // The content description is set only when BaseViewHolder.sdkInt is at least 4, while
            // the text is set regardless.
            if (BaseViewHolder.sdkInt >= 4) {
                this.textView.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean z;
        // Only variable id 84 is accepted, and its value must be a String or the cast throws. Any
        // other id returns false.
        if (84 == variableId) {
            setTitle((String) value);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // OR-ing keeps a pending bit 2 from invalidateAll, so the next pass still sees it.
            this.mDirtyFlags |= 1;
        }
        // Property-change listeners for id 84 are notified before the rebind is scheduled.
        notifyPropertyChanged(84);
        requestRebind();
    }
}
