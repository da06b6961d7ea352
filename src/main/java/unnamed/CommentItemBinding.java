/*
 * Data-binding class for a layout whose root is a ConstraintLayout holding three NoteCardBinding
 * includes, a NestedScrollView and a plain view. The public constructor maps the inflated views
 * into a seven-slot array and hands it to the private constructor. That constructor binds the
 * includes and schedules a first rebind. mDirtyFlags tracks pending work: nonzero means
 * executeBindings still has to run, and executeBindings only resets it to zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;

public final class CommentItemBinding extends ConversationBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1, the root (bound as the view itself) and the
     * LinearLayout, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty. Field initializers run before the constructor
     * body, so the private constructor then sets it to 2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.collaborativeComment, 2);
        sparseIntArray.put(R.id.myComment,3);
        sparseIntArray.put(R.id.otherPersonComment,4);
        sparseIntArray.put(R.id.scrollView,5);
        sparseIntArray.put(R.id.placeHolderStyleBarView,6);
    }

    public CommentItemBinding(DataBindingComponent component, View view) {
        // Seven is the slot count, one more than the highest index, 6, that the private
        // constructor reads.
        this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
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
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // requestRebind runs outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observable field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 90, a CheckInTopicDetailViewModel, is accepted. Every other id returns false.
        if (90 != variableId) {
            return false;
        }
        CheckInTopicDetailViewModel viewModel = (CheckInTopicDetailViewModel) variable;
        return true;
    }

    private CommentItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each include slot is bound only when mapBindings found that view, and a missing one is
        // passed as null. The root view must be a ConstraintLayout or the cast throws.
        super(component, view,
                bindings[2] != null ? NoteCardBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? NoteCardBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? NoteCardBinding.bind((View) bindings[4]) : null,
                (ConstraintLayout) view,
                (View) bindings[6]);
        // Slot 5 must hold a NestedScrollView, or this cast throws ClassCastException.
        NestedScrollView scrollView = (NestedScrollView) bindings[5];
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first executeBindings runs after construction.
        invalidateAll();
    }
}
