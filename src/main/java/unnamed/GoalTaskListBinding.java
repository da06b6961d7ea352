/*
 * Fills a goal task list screen from three plain variables, title, subtitle and empty, rather than
 * observed live data, so onFieldChange never reports a change. Each setter stores its value, sets
 * one dirty bit under the lock (0x1 title, 0x2 empty, 0x4 subtitle) and requests a rebind, while
 * invalidateAll sets 0x8, which every guard includes. executeBindings then writes the two text
 * views and shows contentLayout and the scroll view in opposite states.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GoalTaskListBinding extends GoalTaskTargetBinding  {

    /**
     * Slot 2 of the bindings array; executeBindings always gives it the opposite visibility of
     * contentLayout.
     */
    public final NestedScrollView mboundView2;
    public long mDirtyFlags;
    /**
     * Supplies slots 5 and 6 by id; mapBindings finds the other slots through the views' binding
     * tags.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.goalEmptyView, 5);
        viewIdToIndex.put(R.id.loadingGoalTaskTargetList, 6);
    }
    public GoalTaskListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }
    private GoalTaskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.targetList.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every guard in executeBindings (0xa, 0xc and 0x9), so one pass
                // rewrites all three views.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 49, 65 and 48 are the ids the setters also pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException at the cast, and any other id returns false.
        if (49 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public final void setEmpty(java.lang.Boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so there is never a field change to record.
        return false;
    }

    // Shows either the empty view or the list depending on the empty flag.
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so the whole pass uses one set of values.
        java.lang.String title = this.title;
        java.lang.Boolean empty = this.empty;
        java.lang.String subtitle = this.subtitle;

        int emptyViewModelEmptyVisibilityVISIBLEVisibilityGONE = 0;
        int emptyViewModelEmptyVisibilityGONEVisibilityVISIBLE = 0;
        boolean emptyViewModelEmptyJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null empty flag unboxes to false, which hides contentLayout and shows the
                // scroll view.
                emptyViewModelEmptyJavaLangBooleanFalse = safeUnbox(empty);
            if((dirtyFlags & 0xaL) != 0) {
                if(emptyViewModelEmptyJavaLangBooleanFalse) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
                // For example, empty = true gives contentLayout VISIBLE and the scroll view GONE,
                // and false gives the reverse.
                emptyViewModelEmptyVisibilityVISIBLEVisibilityGONE = ((emptyViewModelEmptyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                emptyViewModelEmptyVisibilityGONEVisibilityVISIBLE = ((emptyViewModelEmptyJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is subtitle (0x4) or full refresh (0x8); the 0x9 guard below is title or full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.contentLayout.setVisibility(emptyViewModelEmptyVisibilityVISIBLEVisibilityGONE);
            this.mboundView2.setVisibility(emptyViewModelEmptyVisibilityGONEVisibilityVISIBLE);
        }
    }
}
