/*
 * Data binding for the date-filter layout, which has one variable: the custom date string shown in
 * customDateValueView. setCustomDateValue stores the string, sets dirty bit 1, notifies property
 * 22 and schedules a rebind. executeBindings takes and clears the flags under the lock. If bit 1
 * or bit 2 is set, it pushes the string into the view's text and, where sdkInt allows, its content
 * description. requestRebind sets bit 2, so a full rebind refreshes the text too.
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

public final class DateFilterBinding extends ViewDataBindingBase2 {
    /**
     * Maps view ids to binding-array slots 2 through 11; slots 0 and 1 are not in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.guidelineLeft, 2);
        DateFilterBinding.sViewsWithIds.put(R.id.guidelineRight, 3);
        DateFilterBinding.sViewsWithIds.put(R.id.layoutTop, 4);
        DateFilterBinding.sViewsWithIds.put(R.id.topView, 5);
        DateFilterBinding.sViewsWithIds.put(R.id.buttonClose, 6);
        DateFilterBinding.sViewsWithIds.put(R.id.separatorView, 7);
        DateFilterBinding.sViewsWithIds.put(R.id.textViewStartDate, 8);
        DateFilterBinding.sViewsWithIds.put(R.id.textViewCustomDateValue, 9);
        DateFilterBinding.sViewsWithIds.put(R.id.frameLayoutRecyclerView, 10);
        DateFilterBinding.sViewsWithIds.put(R.id.filterListRecyclerView, 11);
    }

    /**
     * Receives views that are already resolved and forwards all of them to the superclass, which
     * declares customDateValueView and customDateValue.
     */
    public DateFilterBinding(final DataBindingComponent component, final View view, final AppCompatImageView appCompatImageView, final RecyclerView recyclerView, final Guideline guideline, final Guideline guideline2, final View view2, final AppCompatTextView appCompatTextView, final AppCompatTextView appCompatTextView2, final View view3) {
        super(component, view, appCompatImageView, recyclerView, guideline, guideline2, view2, appCompatTextView, appCompatTextView2, view3);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside one lock. A setter that runs after this sets
            // a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the flags are taken, so this pass binds the latest stored value.
        final String customDateValue = this.customDateValue;
        // Mask 0x3 covers bit 1 from setCustomDateValue and bit 2 from requestRebind. For example,
        // flags of 2 give 2 & 3 = 2, so the text is rebound after a full rebind request.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The content description is set only when BaseViewHolder.sdkInt is at least 4; the
            // text is set either way.
            if (BaseViewHolder.sdkInt >= 4) {
                this.customDateValueView.setContentDescription((CharSequence)customDateValue);
            }
            TextViewBindingAdapter.setText(this.customDateValueView, customDateValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, which drops a pending bit 1. Both bits lead to
            // the same update, so no work is skipped.
            this.mDirtyFlags = 2L;
        }
        this.scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 22 is the only id accepted, and any other id returns false. The value must be a String
        // or null, or the cast throws ClassCastException.
        if (22 == n) {
            this.setCustomDateValue((String)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setCustomDateValue(final String customDateValue) {
        // The field is written before the dirty bit is set, so the pass that scheduleRebind
        // triggers sees the new value.
        this.customDateValue = customDateValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        this.scheduleRebind();
    }
}
