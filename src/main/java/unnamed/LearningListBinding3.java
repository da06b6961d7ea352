/*
 * Data binding for a list layout with two variables, depth (id 81) and selectedPosition (id 39).
 * Each setter records a dirty bit, announces the property change and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views
 * affected: it tints the check box from depth and writes the subtitle from selectedPosition.
 * sViewsWithIds maps layout view ids to binding indexes 3 to 9.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import com.zalnovik.learning.common.LearningRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LearningListBinding3 extends ExpandableRowHolder {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 1 for depth, 2 for selectedPosition, and 4 for a full rebind set by
     * requestRebind; access is synchronized on this binding.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineLeft, 3);
        sparseIntArray.put(R.id.guidelineRight, 4);
        sparseIntArray.put(R.id.frameLayout, 5);
        sparseIntArray.put(R.id.emptyDownloadsText, 6);
        sparseIntArray.put(R.id.downloadItemsRecyclerView, 7);
        sparseIntArray.put(R.id.deleteView, 8);
        sparseIntArray.put(R.id.trashDownloads, 9);
    }

    public LearningListBinding3(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, LearningRecyclerView learningRecyclerView, TextView textView, Guideline guideline, Guideline guideline2, TextView textView2, MaterialCheckBox materialCheckBox, MaterialButton materialButton) {
        super(bindingComponent, view, constraintLayout, learningRecyclerView, textView, guideline, guideline2, textView2, materialCheckBox, materialButton);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = this.depth;
        int i2 = this.selectedPosition;
        // Mask 5 selects a depth change or a full rebind; mask 6 selects a position change or a
        // full rebind. After only bindPosition the flags are 2, so 2 & 6 updates the subtitle and
        // 2 & 5 skips the tint.
        long j2 = j & 5;
        long j3 = j & 6;
        String string = null;
        if (j3 != 0) {
            string = this.subtitle.getResources().getString(R.string.numberOfLearning, Integer.valueOf(i2));
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.subtitle, string);
        }
        if (j2 != 0) {
            // depth is passed directly as an ARGB color int for the single-color tint list.
            TintBinder.setButtonTint(this.checkBox, ColorStateList.valueOf(i));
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
            // Assigns rather than ORs, replacing pending bits with the full-rebind bit, which
            // matches both masks, so both views update on the next pass.
            this.mDirtyFlags = 4L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariableInternal(int i, Object obj) {
        // A null value fails when the Integer is unboxed. Ids other than 81 and 39 return false
        // and change nothing.
        if (81 == i) {
            bindDepth((Integer) obj);
        } else {
            if (39 != i) {
                return false;
            }
            bindPosition((Integer) obj);
        }
        return true;
    }

    @Override
    public final void bindPosition(int i) {
        this.selectedPosition = i;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        scheduleRebind();
    }

    @Override
    public final void bindDepth(int i) {
        this.depth = i;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        scheduleRebind();
    }
}
