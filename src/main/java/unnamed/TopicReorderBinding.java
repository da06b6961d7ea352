/*
 * Data binding for the topic reorder layout, with no bound variables. The public constructor maps
 * the view tree into 14 slots using sViewIds. The private constructor passes nine typed views to
 * CurriculumBinding and type-checks four more through casts. It then clears the root layout's tag,
 * calls setRootTag and invalidates. The dirty flag only marks that a pass is pending, and
 * executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public final class TopicReorderBinding extends CurriculumBinding {

    public static final SparseIntArray sViewIds;
    /**
     * The flag starts at -1, so a pass is pending from construction. invalidateAll sets it to 1,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.textViewTopicType, 1);
        sViewIds.put(R.id.buttonReorderTopic, 2);
        sViewIds.put(R.id.buttonSaveChanges, 3);
        sViewIds.put(R.id.recyclerViewWithItemTouchListener, 4);
        sViewIds.put(R.id.recyclerView, 5);
        sViewIds.put(R.id.emptyView, 6);
        sViewIds.put(R.id.appCompatImageView, 7);
        sViewIds.put(R.id.title, 8);
        sViewIds.put(R.id.description, 9);
        sViewIds.put(R.id.layoutBottom, 10);
        sViewIds.put(R.id.buttonAddTopic, 11);
        sViewIds.put(R.id.progressBarContainer, 12);
        sViewIds.put(R.id.progressBar, 13);
    }

    public TopicReorderBinding(DataBindingComponent bindingComponent, View root) {
        // There are 14 slots: ids 1 to 13 from sViewIds, plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    private TopicReorderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order. For example, slot 11 (buttonAddTopic) comes
        // first and slot 1 (textViewTopicType) comes last.
        super(bindingComponent, root, (MaterialButton) bindings
                [11], (MaterialButton) bindings
                [2], (MaterialButton) bindings
                [3], (ConstraintLayout) bindings
                [6], (ConstraintLayout) bindings
                [10], (FrameLayout) bindings
                [12], (RecyclerView) bindings
                [5], (RecyclerView) bindings
                [4], (AppCompatTextView) bindings
                [1]);
        // Not kept as fields; the casts still check the view types.
        final AppCompatImageView appCompatImageView = (AppCompatImageView) bindings
                [7];
        final AppCompatTextView description = (AppCompatTextView) bindings
                [9];
        final ProgressBar progressBar = (ProgressBar) bindings
                [13];
        final AppCompatTextView title = (AppCompatTextView) bindings
                [8];
        // Slot 0 is the root layout, which has no entry in sViewIds.
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings
                [0];
        // The root's view tag is cleared before setRootTag(root) runs.
        constraintLayout.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // With no variables, a pass has nothing to write and only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every variable id and value is accepted and ignored.
        return true;
    }

}
