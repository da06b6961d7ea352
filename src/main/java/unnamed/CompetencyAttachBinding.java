/*
 * Data binding for the competency-attach layout. It maps view ids to slots of a 9-entry array and
 * hands the typed views to PickerViewHolder. Dirty bits track changes: setLabel and invalidateAll
 * set a bit and request a rebind, then executeBindings takes and clears the flags under the lock
 * and rewrites the title text only when bit 2 or 4 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public final class CompetencyAttachBinding extends PickerViewHolder {
    /**
     * Slots 0 and 1 are absent from this map, yet the constructor still reads them as the root
     * ConstraintLayout and the title TextView.
     */
    public static final SparseIntArray idToViewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        idToViewIdMap.put(R.id.layoutCircleProgress, 2);
        idToViewIdMap.put(R.id.guidelineLeft, 3);
        idToViewIdMap.put(R.id.guidelineRight, 4);
        idToViewIdMap.put(R.id.frameLayout, 5);
        idToViewIdMap.put(R.id.competenciesRecyclerView, 6);
        idToViewIdMap.put(R.id.confirmCompetenciesView, 7);
        idToViewIdMap.put(R.id.buttonConfirmAttachCompetency, 8);
    }

    public CompetencyAttachBinding(DataBindingComponent dataBindingComponent, View view) {
        // 9 is the slot count, covering indices 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, idToViewIdMap));
    }

    private CompetencyAttachBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view,
                (MaterialButton) bindings[8],
                (RecyclerView) bindings[6],
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                bindings[2] != null ? CircleProgressBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[1]);
        ConstraintLayout confirmCompetenciesView = (ConstraintLayout) bindings[7];
        FrameLayout frameLayout = (FrameLayout) bindings[5];
        this.mDirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        // Sets flags to 4, and since 4 & 6 is nonzero, the first executeBindings writes the title.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and reset happen together under the lock, so a setLabel arriving during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String label = this.label;

        // Mask 6 covers bit 2 (label changed) and bit 4 (invalidate all); after setLabel alone, 2
        // & 6 equals 2, so the text updates.
        if ((j & 6L) != 0L) {
            TextViewBindingAdapter.setText(titleView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 81 is accepted only as an Integer; the cast and getClass throw on a wrong type or
        // null. Id 40 sets the label, and any other id returns false.
        if (81 == i) {
            ((Integer) obj).getClass();
        } else {
            if (40 != i) {
                return false;
            }
            setLabel((String) obj);
        }

        return true;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies id 40, the same id setVariable maps to the label.
        notifyPropertyChanged(40);

        requestRebind();
    }
}
