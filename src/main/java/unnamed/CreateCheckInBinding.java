/*
 * Data binding for the create-check-in layout. The static bind method finds each child view by id,
 * binds the three included step layouts through StepLayout.bind and passes everything, in
 * constructor order, to the base holder. The dirty flag starts at 0 because no constructor calls
 * invalidateAll, so hasPendingBindings is false until invalidateAll sets it to 1. The class has no
 * variables, so executeBindings only clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class CreateCheckInBinding extends LayoutViewHolder {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The slots start at 2 and map the layout's remaining ids, including the nav host and
        // progress bar, which bind does not look up.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutStep1, 2);
        sparseIntArray.put(R.id.layoutStep2, 3);
        sparseIntArray.put(R.id.layoutStep3, 4);
        sparseIntArray.put(R.id.guidelineLeft, 5);
        sparseIntArray.put(R.id.guidelineRight, 6);
        sparseIntArray.put(R.id.sp1, 7);
        sparseIntArray.put(R.id.sp2, 8);
        sparseIntArray.put(R.id.sp, 9);
        sparseIntArray.put(R.id.frameLayout, 10);
        sparseIntArray.put(R.id.createCheckInNavHostFragment, 11);
        sparseIntArray.put(R.id.progressBar, 12);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the dirty flag and asks for a rebind; the flag stays 1 until executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id; no variable is stored.
        return true;
    }

    /**
     * Each parameter is forwarded unchanged to the base holder in the same order.
     */
    public CreateCheckInBinding(DataBindingComponent dataBindingComponent, View view, Guideline guideline, Guideline guideline2, StepLayout stepLayout, StepLayout stepLayout2, StepLayout stepLayout3, ConstraintLayout constraintLayout, View view2, View view3, View view4) {
        super(dataBindingComponent, view, guideline, guideline2, stepLayout, stepLayout2, stepLayout3, constraintLayout, view2, view3, view4);
    }

    /**
     * Binds an inflated fragment_create_check_ins (used by the app's DataBinderMapperImpl): the included step
     * headers get their own bindings.
     */
    public static CreateCheckInBinding bind(View view, DataBindingComponent component) {
        // The order of the arguments is the constructor order: the two guidelines, the three
        // steps, frameLayout as the ConstraintLayout, then sp1, sp2 and sp; findViewById's generic
        // return is cast to each parameter type at runtime.
        return new CreateCheckInBinding(component, view,
                view.findViewById(R.id.guidelineLeft), view.findViewById(R.id.guidelineRight),
                StepLayout.bind(view.findViewById(R.id.layoutStep1), component),
                StepLayout.bind(view.findViewById(R.id.layoutStep2), component),
                StepLayout.bind(view.findViewById(R.id.layoutStep3), component),
                view.findViewById(R.id.frameLayout), view.findViewById(R.id.sp1), view.findViewById(R.id.sp2),
                view.findViewById(R.id.sp));
    }
}
