/*
 * Data binding for a layout with an options toolbar and one variable, the title (id 84). setLabel
 * stores the title, sets dirty bit 1 and schedules a rebind. executeBindings takes and clears the
 * bits under the lock. When bit 1 or the full-rebind bit 2 is set, it writes the title to the
 * label view as its text, and also as its content description when BaseViewHolder.sdkInt is at
 * least 4. sViewsWithIds maps view ids to binding indexes 2 to 9.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OptionsDialogBinding extends BaseCardViewHolder {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineLeft, 2);
        sparseIntArray.put(R.id.guidelineRight, 3);
        sparseIntArray.put(R.id.optionsToolbar, 4);
        sparseIntArray.put(R.id.topView, 5);
        sparseIntArray.put(R.id.closeoptions, 6);
        sparseIntArray.put(R.id.separatorView, 7);
        sparseIntArray.put(R.id.frameLayoutRecyclerView, 8);
        sparseIntArray.put(R.id.compose_view, 9);
    }

    public OptionsDialogBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, ComposeView composeView, Guideline guideline, Guideline guideline2, AppCompatTextView appCompatTextView, View view2, View view3) {
        super(bindingComponent, view, appCompatImageView, composeView, guideline, guideline2, appCompatTextView, view2, view3);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        // Mask 3 covers both bits. After setLabel("Options") the flags are 1, and 1 & 3 is
        // non-zero, so the text and description are refreshed.
        if ((j & 3) != 0) {
            if (BaseViewHolder.sdkInt >= 4) {
                this.label.setContentDescription(str);
            }
            TextViewBindingAdapter.setText(this.label, str);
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
            // Replaces any pending bits with 2, so the next pass rebinds the title.
            this.mDirtyFlags = 2L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariableInternal(int i, Object obj) {
        // The value must be a String or null. Any other id returns false.
        if (84 == i) {
            setLabel((String) obj);
            return true;
        }
        return false;
    }

    @Override
    public final void setLabel(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        scheduleRebind();
    }
}
