/*
 * Fills bodyText with the R.string.res_period string formatted with the bound title, the only
 * value this binding sets. bindTitle, or setVariable with id 30, stores the title and sets bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask and rewrites
 * bodyText when either bit is present. The constructor maps 20 views once and then forces a first
 * full binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FilterBindingImpl extends GoalMoreFilterBinding {

    /**
     * Slots 2 to 19 for views found by id; slot 0 (the root) and slot 1 are not listed here.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.guidelineLeft, 2);
        viewIndexById.put(R.id.guidelineRight, 3);
        viewIndexById.put(R.id.toolbarLayout, 4);
        viewIndexById.put(R.id.topView, 5);
        viewIndexById.put(R.id.filterToolbar, 6);
        viewIndexById.put(R.id.filterCenterLayout, 7);
        viewIndexById.put(R.id.goalPeriod, 8);
        viewIndexById.put(R.id.goalPeriodSpinner, 9);
        viewIndexById.put(R.id.dateRangeTitle, 10);
        viewIndexById.put(R.id.startDate, 11);
        viewIndexById.put(R.id.view, 12);
        viewIndexById.put(R.id.endDate, 13);
        viewIndexById.put(R.id.invalidDateText, 14);
        viewIndexById.put(R.id.goalDisplay, 15);
        viewIndexById.put(R.id.displayCancelled, 16);
        viewIndexById.put(R.id.hideCompleted, 17);
        viewIndexById.put(R.id.filterBottomLayout, 18);
        viewIndexById.put(R.id.applyBtn, 19);
    }

    public long dirtyFlags;

    /**
     * Mask 3 covers bit 0x1 from bindTitle and bit 0x2 from invalidateAll; with neither set,
     * bodyText keeps its text. The string comes from bodyText's own Resources, formatted with the
     * title read into a local at the start of the pass.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String periodText = null;
        if ((dirtyFlags & 3) != 0) {
            android.content.res.Resources resources = this.bodyText.getResources();
            periodText = resources.getString(R.string.res_period, title);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, periodText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning 2 is enough because mask 3 includes it; requestRebind then schedules
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so every field change is reported as not handled.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 30, the id bindTitle reports, is accepted; other ids return false with no state
     * changed.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            bindTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The title is stored before the bit is set, so the pass this schedules reads the new value.
     */
    @Override
    public final void bindTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * mapBindings walks root for 20 views, using viewIndexById for those found by id.
     */
    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIndexById));
    }

    // the views are mapped once and then handed to the generated base class
    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[19]
            , (AppCompatTextView) bindings[10]
            , (MaterialCheckBox) bindings[16]
            , (AppCompatTextView) bindings[13]
            , (Toolbar) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (MaterialCheckBox) bindings[17]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (View) bindings[5]
            , (View) bindings[12]
            );
        // Sets every bit first. invalidateAll() below then replaces them with 2.
        this.dirtyFlags = -1;
        // Clears the mapping tags on bodyText and the root. setRootTag then ties this binding to
        // root, so the library can find it from the view.
        this.bodyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
            invalidateAll();
    }
}
