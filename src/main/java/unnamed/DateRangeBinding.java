/*
 * Data binding for an options layout whose views are named for start and end dates, a date error
 * text, two radio-button cards and an apply button. executeBindings writes no view values; it only
 * clears the dirty flag in pendingFlags. invalidateAll sets that flag, so hasPendingBindings is
 * true from an invalidateAll until the next executeBindings. Every read and write of the flag is
 * synchronized on the instance, so invalidation and execution may run on different threads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.databinding.DataBindingComponent;

public final class DateRangeBinding extends OptionItemViewHolder {
    /**
     * Static map from a layout view id to that view's index in the binding, filled once in the
     * static block with 28 entries numbered 1 through 28.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits for pending bindings: 0 means nothing to rebind, and invalidateAll sets bit 0x1.
     */
    public long pendingFlags;

    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with the synchronized read in hasPendingBindings, so an
        // invalidateAll on another thread either happens before the clear or leaves the flag set
        // after it.
        synchronized(this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 1);
        sViewsWithIds.put(R.id.guidelineRight, 2);
        sViewsWithIds.put(R.id.optionsToolbar, 3);
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.closeoptions, 5);
        sViewsWithIds.put(R.id.optionsTitle, 6);
        sViewsWithIds.put(R.id.separatorView, 7);
        sViewsWithIds.put(R.id.dateRangeTextView, 8);
        sViewsWithIds.put(R.id.textViewStartDate, 9);
        sViewsWithIds.put(R.id.textViewStartDateValue, 10);
        sViewsWithIds.put(R.id.textViewEndDate, 11);
        sViewsWithIds.put(R.id.textViewEndDateValue, 12);
        sViewsWithIds.put(R.id.textViewDateError, 13);
        sViewsWithIds.put(R.id.userTextView, 14);
        sViewsWithIds.put(R.id.userCardLayout, 15);
        sViewsWithIds.put(R.id.radioBtn1Card, 16);
        sViewsWithIds.put(R.id.radioBtn1, 17);
        sViewsWithIds.put(R.id.image1, 18);
        sViewsWithIds.put(R.id.name1, 19);
        sViewsWithIds.put(R.id.jobTitle1, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.radioBtn2Card, 22);
        sViewsWithIds.put(R.id.radioBtn2, 23);
        sViewsWithIds.put(R.id.image2, 24);
        sViewsWithIds.put(R.id.name2, 25);
        sViewsWithIds.put(R.id.jobTitle2, 26);
        sViewsWithIds.put(R.id.layoutBottom, 27);
        sViewsWithIds.put(R.id.buttonApply, 28);
    }

    /**
     * Hands every view reference to the superclass; this class keeps none of them in fields of its
     * own.
     */
    public DateRangeBinding(DataBindingComponent bindingComponent, View bindingRoot, MaterialButton buttonApply, AppCompatImageView closeoptions, AppCompatTextView optionsTitle, Guideline guidelineLeft, Guideline guidelineRight, ShapeableImageView image1, ShapeableImageView image2, AppCompatTextView dateRangeTextView, AppCompatTextView textViewStartDate, AppCompatTextView textViewStartDateValue, AppCompatTextView textViewEndDate, AppCompatTextView textViewEndDateValue, MaterialRadioButton radioBtn1, ConstraintLayout radioBtn1Card, MaterialRadioButton radioBtn2, ConstraintLayout radioBtn2Card, View divider, AppCompatTextView name1, AppCompatTextView jobTitle1, AppCompatTextView name2, View separatorView, LinearLayout layoutBottom, AppCompatTextView textViewDateError) {
        super(bindingComponent, bindingRoot, buttonApply, closeoptions, optionsTitle, guidelineLeft, guidelineRight, image1, image2, dateRangeTextView, textViewStartDate, textViewStartDateValue, textViewEndDate, textViewEndDateValue, radioBtn1, radioBtn1Card, radioBtn2, radioBtn2Card, divider, name1, jobTitle1, name2, separatorView, layoutBottom, textViewDateError);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind, so hasPendingBindings already reports true
            // when the rebind is requested.
            pendingFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Reports no change for any observed field, so field updates never set pendingFlags here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }
}
