/*
 * Data binding for a training filter screen whose controls are switched on or off together by one
 * Boolean variable. Setting it stores the value, raises dirty bit 1 and schedules a rebind.
 * executeBindings then takes and clears the bits under the object lock and, when bit 1 or 2 is
 * set, applies the unboxed value to the clickable and enabled states of the apply button, the
 * three filter layouts and the action text.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovik.learning.R$id;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public final class TrainingFilterBinding extends ToolbarViewHolder {
    /**
     * Maps view ids to slots 6 to 21 of the 22-entry bound-view array; slots 0 to 5, the root and
     * the views the constructor untags, are absent from it.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.layoutCircleProgress, 6);
        sViewsWithIds.put(R$id.toolbar, 7);
        sViewsWithIds.put(R$id.filterScrollView, 8);
        sViewsWithIds.put(R$id.constraintLayoutDuration, 9);
        sViewsWithIds.put(R$id.imageViewDuration, 10);
        sViewsWithIds.put(R$id.textViewDuration, 11);
        sViewsWithIds.put(R$id.constraintLayoutTrainingType, 12);
        sViewsWithIds.put(R$id.imageViewTrainingType, 13);
        sViewsWithIds.put(R$id.textViewTrainingType, 14);
        sViewsWithIds.put(R$id.constraintLayoutSubject, 15);
        sViewsWithIds.put(R$id.imageViewSubject, 16);
        sViewsWithIds.put(R$id.textViewSubject, 17);
        sViewsWithIds.put(R$id.constraintLayoutLanguage, 18);
        sViewsWithIds.put(R$id.imageViewLanguage, 19);
        sViewsWithIds.put(R$id.textViewLanguage, 20);
        sViewsWithIds.put(R$id.btnLayout, 21);
    }

    public TrainingFilterBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BaseViewHolder.mapBindings(dataBindingComponent, view, 22, null, sViewsWithIds));
    }

    private TrainingFilterBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 6 holds an included progress layout and is bound only when present; otherwise null
        // is passed.
        super(dataBindingComponent, view, (MaterialButton) objArr[5], (ConstraintLayout) objArr[9], (ConstraintLayout) objArr[18], (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[12], (LinearLayout) objArr[4], (LinearLayout) objArr[3], (LinearLayout) objArr[2], objArr[6] != null ? LayoutCircleProgressBinding.bind((View) objArr[6]) : null, (TextView) objArr[11], (TextView) objArr[1], (TextView) objArr[20], (TextView) objArr[17], (TextView) objArr[14], (Toolbar) objArr[7]);
        // All bits start dirty; requestRebind at the end of the constructor overwrites this with
        // 2.
        this.mDirtyFlags = -1;
        this.applyButton.setTag(null);
        this.lowerFilterLayout.setTag(null);
        this.middleFilterLayout.setTag(null);
        this.upperFilterLayout.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.actionTextView.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        scheduleRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 36 is handled; other ids return false without touching any state.
        if (36 != i) {
            return false;
        }
        this.bind((Boolean) obj);
        return true;
    }

    @Override
    public final void bind(Boolean bool) {
        // Stored before the dirty bit, so the next executeBindings sees the new value.
        this.isExpanded = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.isExpanded;
        if ((j & 3) != 0) {
            // With true, the seven setter calls below enable the controls and make them clickable;
            // with false, the apply button and action text become unclickable and every listed
            // view is disabled.
            z = BaseViewHolder.safeUnbox(bool);
        } else {
            z = false;
        }
        if ((j & 3) != 0) {
            this.applyButton.setClickable(z);
            this.applyButton.setEnabled(z);
            this.lowerFilterLayout.setEnabled(z);
            this.middleFilterLayout.setEnabled(z);
            this.upperFilterLayout.setEnabled(z);
            this.actionTextView.setClickable(z);
            this.actionTextView.setEnabled(z);
        }
    }
}
