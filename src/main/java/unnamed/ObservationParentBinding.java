/*
 * Data binding for the observation parent layout with tabs and a view pager. It has no bound
 * variables, so executeBindings only clears the dirty flag, and the flag records just whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public final class ObservationParentBinding extends BaseGuidelineBinding {
    public static final SparseIntArray idToViewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        idToViewIdMap.put(R.id.guidelineLeft, 1);
        idToViewIdMap.put(R.id.guidelineRight, 2);
        idToViewIdMap.put(R.id.tabLayoutParent, 3);
        idToViewIdMap.put(R.id.tabObservationChecklistParent, 4);
        idToViewIdMap.put(R.id.observationParentTabViewPager, 5);
    }

    public ObservationParentBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots, 0 to 5; slot 0 is the root ConstraintLayout, which is not listed in the map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, idToViewIdMap));
    }

    private ObservationParentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The TabLayout comes from slot 4 (tabObservationChecklistParent); slot 3 is a
        // ConstraintLayout container and is not passed up.
        super(dataBindingComponent, view,
                (Guideline) bindings[1],
                (Guideline) bindings[2],
                (ViewPager2) bindings[5],
                (TabLayout) bindings[4]);
        ConstraintLayout tabLayoutParent = (ConstraintLayout) bindings[3];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the flag to 1 so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole binding pass.
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
