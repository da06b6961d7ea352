/*
 * Concrete binding for a list layout with an empty state. The public constructor maps the inflated
 * view tree into a ten-slot array using the id-to-slot table. The private constructor casts each
 * slot to its view type and hands the views to the base class. Dirty flags, guarded by the
 * instance lock, record whether a rebind is pending; there are no observable fields or variables
 * to react to.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class FollowUpsBinding extends ViewHolderBase {

    public static final SparseIntArray viewIdIndices;
    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending updates before its
     * first rebind.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 2 to 9 come from this table. Slots 0 and 1 are not listed here, yet the
        // constructor reads them as ConstraintLayouts.
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.layoutCircleProgress, 2);
        viewIdIndices.put(R.id.guidelineLeft,         3);
        viewIdIndices.put(R.id.guidelineRight,        4);
        viewIdIndices.put(R.id.recyclerView,          5);
        viewIdIndices.put(R.id.emptyState,            6);
        viewIdIndices.put(R.id.noFollowUpsImage,      7);
        viewIdIndices.put(R.id.noFollowUpsTitle,      8);
        viewIdIndices.put(R.id.noFollowUpsText,       9);
    }

    /* ------------------------------------------------------------------ */
    /* Constructor                                                         */
    /* ------------------------------------------------------------------ */

    public FollowUpsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                BaseViewHolder.mapBindings(
                        bindingComponent, root, 10, null, viewIdIndices));
    }

    private FollowUpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is optional: when it is absent, the base receives null instead of a wrapped
        // binding.
        super(bindingComponent, root,
                (Group)          bindings[6],   // emptyState
                (Guideline)      bindings[3],   // guidelineLeft
                (Guideline)      bindings[4],   // guidelineRight
                bindings[2] != null ? WorkNameDaoImpl.bind((View) bindings[2]) : null,
                (TextView)       bindings[9],   // noFollowUpsText
                (TextView)       bindings[8],   // noFollowUpsTitle
                (RecyclerView)   bindings[5]);  // recyclerView

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        // Tags the root with this binding, then marks everything dirty and schedules a rebind.
        setRootTag(root);
        requestRebind();
    }

    /* ------------------------------------------------------------------ */
    /* Data‑binding lifecycle boilerplate                                  */
    /* ------------------------------------------------------------------ */

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingUpdates() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Setting 1 replaces whatever bits were set. The write happens under the lock, but
            // scheduling runs outside it.
            dirtyFlags = 1L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, so every variable is reported as accepted
        // without being stored.
        return true;
    }
}
