/*
 * Data-binding class for the add-note screen. The public constructor maps 34 view slots from the
 * root, using sViewsWithIds to place views that carry ids, and hands them to the base class. It
 * then clears the mapping tags and requests a first pass. Only selectedIndex is bound: setting it,
 * directly or through setVariable, sets bit 0 of mDirtyFlags and schedules bindings.
 * executeBindings takes and clears the flags under the lock and, when bit 0 or bit 1 is set,
 * writes a remaining-character text formatted with selectedIndex into subtitleView; requestRebind
 * sets bit 1, so that pass also runs with no variable change.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

public final class AddNoteFragmentBinding extends ItemBindingBase {
    /**
     * Maps each view id to its slot in the array from mapBindings (slots 3 to 33). Slots 0 to 2
     * are filled from view tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is set; the requestRebind call in the constructor then replaces it
     * with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.layoutCircleProgress, 3);
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.addNoteScrollView, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.editTextNoteMessage, 8);
        sViewsWithIds.put(R.id.buttonAddFile, 9);
        sViewsWithIds.put(R.id.layoutAttachment, 10);
        sViewsWithIds.put(R.id.imageViewIcon, 11);
        sViewsWithIds.put(R.id.attachmentItemTitle, 12);
        sViewsWithIds.put(R.id.barrierIcon, 13);
        sViewsWithIds.put(R.id.imageViewDelete, 14);
        sViewsWithIds.put(R.id.imageViewRetry, 15);
        sViewsWithIds.put(R.id.uploadProgressBar, 16);
        sViewsWithIds.put(R.id.imageViewInfo, 17);
        sViewsWithIds.put(R.id.infoTextAddFile, 18);
        sViewsWithIds.put(R.id.view4, 19);
        sViewsWithIds.put(R.id.layoutHideNoteFromEmployee, 20);
        sViewsWithIds.put(R.id.checkBoxHideNoteFromEmployee, 21);
        sViewsWithIds.put(R.id.view3, 22);
        sViewsWithIds.put(R.id.attachCompetencyLayout, 23);
        sViewsWithIds.put(R.id.buttonAttachCompetency, 24);
        sViewsWithIds.put(R.id.competencyLayout, 25);
        sViewsWithIds.put(R.id.textManageCompetency, 26);
        sViewsWithIds.put(R.id.checkBoxCompetency, 27);
        sViewsWithIds.put(R.id.manageCompetencyLayout, 28);
        sViewsWithIds.put(R.id.textCompetencyDetailHeader, 29);
        sViewsWithIds.put(R.id.recyclerCompetencyList, 30);
        sViewsWithIds.put(R.id.buttonManageCompetency, 31);
        sViewsWithIds.put(R.id.btnPostLayout, 32);
        sViewsWithIds.put(R.id.buttonPostNote, 33);
    }

    public AddNoteFragmentBinding(DataBindingComponent component, View root) {
        // 34 is the slot count: slots 3 to 33 from the id table plus the tagged slots 0 to 2.
        this(component, root, BaseViewHolder.mapBindings(component, root, 34, null, sViewsWithIds));
    }

    private AddNoteFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 is an included circle-progress layout, so it gets its own binding, or null when
        // mapBindings found no view for it.
        super(component, root, (ConstraintLayout) bindings[23], (AppCompatTextView) bindings[12],
                (MaterialButton) bindings[9], (MaterialButton) bindings[24], (MaterialButton) bindings[31],
                (MaterialButton) bindings[33], (MaterialCheckBox) bindings[27], (MaterialCheckBox) bindings[21],
                (ConstraintLayout) bindings[25], (EditText) bindings[8], (Guideline) bindings[4],
                (Guideline) bindings[5], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[11],
                (ImageView) bindings[17], (TextView) bindings[18], (MaterialCardView) bindings[10],
                bindings[3] != null ? CircleProgressLayoutBinding.bind((View) bindings[3]) : null,
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[28], (RecyclerView) bindings[30],
                (AppCompatTextView) bindings[2], (View) bindings[22], (View) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // subtitleView is slot 2, passed to the base class; its tag is cleared like those of slots
        // 0 and 1, so the mapping tags no longer sit on the views.
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, so the subtitle text is written even before
        // selectedIndex is ever set.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int index = this.selectedIndex;
        // Bit 0 marks a changed selectedIndex, bit 1 a full rebind.
        long changed = dirtyFlags & 3;
        // The string is built only when a pass is due. For example, selectedIndex 150 formats
        // remaining_char_count_add_note with the argument 150.
        String string = changed != 0 ? this.subtitleView.getResources().getString(R.string.remaining_char_count_add_note, Integer.valueOf(index)) : null;
        if (changed != 0) {
            TextBindingAdapter.setText(this.subtitleView, string);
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
            this.mDirtyFlags = 2L;
        }
        scheduleBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are bound, so field-change callbacks never mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 20 is the same id that setSelectedIndex passes to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (20 != variableId) {
            return false;
        }
        // The value must be a non-null Integer: a null value throws NullPointerException and
        // another type throws ClassCastException.
        setSelectedIndex(((Integer) value).intValue());
        return true;
    }

    @Override
    public final void setSelectedIndex(int index) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.selectedIndex = index;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        scheduleBindings();
    }
}
